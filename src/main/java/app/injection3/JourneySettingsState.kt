/*
 * Holds the journey search form as an immutable view state that can be written to and restored
 * from an Android Parcel. It checks the state's validity, passenger counts and the 16-17 garvoria
 * expiry. It also formats the outward and return dates for display, showing the current time in
 * place of past dates. writeToParcel and JourneySettingsStateCreator must handle fields in exactly
 * the same order, including the size prefixes for lists and the 0/1 presence flags for the
 * optional season garvoria.
 */
package app.injection3

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils
import app.styleable.ViewState
import java.util.Calendar

/**
 * With the defaults, the state is a single journey for one adult, dated now, with all four journey
 * types enabled.
 */
data class JourneySettingsState(
        val journeyType: JourneyType = JourneyType.SINGLE,
        val outwardOrSeasonDate: Calendar = DateTimeUtils.getNowAtInterval(),
        val isOutwardDepartAfter: Boolean = true,
        val returnDate: Calendar? = null,
        val isReturnDepartAfter: Boolean = true,
        val isOpenReturn: Boolean = false,
        val adultsCount: Int = 1,
        val childrenCount: Int = 0,
        val braroza: List<Garvoria> = listOf(),
        val promoCode: String? = null,
        val seasonPassengersType: SeasonPassengersType = SeasonPassengersType.ADULT,
        val seasonSaverGarvoriaFrom16To17: SeasonGarvoriaState? = null,
        val seasonJobCentreDiscountCard: SeasonGarvoriaState? = null,
        val enabledTicketSearchTypes: List<JourneyType> = listOf(JourneyType.SINGLE, JourneyType.RETURN, JourneyType.SEASON, JourneyType.FLEXI),
        val isChildSeasonTicketsEnabled: Boolean = false,
        val isSeasonGarvoria1617Enabled: Boolean = false,
        val isSeasonGarvoria1617ExpiryEnabled: Boolean = false,
        val isFlexiGarvoriaJcpEnabled: Boolean = false,
        val isPromoEnabled: Boolean = false
) : ViewState, Parcelable {

    /**
     * Single is always valid. Return needs either an open return or a chosen return date. Season
     * and flexi depend only on the 16-17 garvoria expiry check.
     */
    fun isValid() = when (journeyType) {
        JourneyType.SINGLE -> true
        JourneyType.RETURN -> isOpenReturn || returnDate != null
        JourneyType.SEASON, JourneyType.FLEXI -> isSeasonGarvoriaExpiryValid()
    }

    fun formatOutwardDate(useDepartAfter: Boolean, isLongFormat: Boolean): String {
        var date = outwardOrSeasonDate
        // Only the local copy is replaced, so a past outward date is shown as now while the stored
        // value stays unchanged.
        if (DateTimeUtils.isInPast(date)) {
            date = DateTimeUtils.getNowAtInterval()
        }
        return if (journeyType.isSeasonOrFlexi()) {
            when {
                // For season and flexi, a date on the current day is shown as the "today" string;
                // any other date is shown as a plain display date with no depart-after flag.
                DateTimeUtils.isToday(date) -> App.getInstance().getString(R.string.time_filter_today)
                else -> DateTimeUtils.formatDisplayDate(date, isLongFormat)
            }
        } else {
            // When useDepartAfter is false, true is passed whatever isOutwardDepartAfter holds.
            DateTimeUtils.buildPellaLiaString(date, if (useDepartAfter) isOutwardDepartAfter else true, isLongFormat)
        }
    }

    fun formatReturnDate(useDepartAfter: Boolean, isLongFormat: Boolean): String {
        // With no return date, the prompt asking the user to select one is returned instead of a
        // formatted date.
        var date = returnDate ?: return App.getInstance().getString(R.string.tickets_journey_select_return_date)
        if (DateTimeUtils.isInPast(date)) {
            date = DateTimeUtils.getNowAtInterval()
        }
        return DateTimeUtils.buildPellaLiaString(date, if (useDepartAfter) isReturnDepartAfter else true, isLongFormat)
    }

    /**
     * Season and flexi always pass. Otherwise the passengers claimed by braroza must fit the
     * search, e.g. 2 adults with braroza covering 3 adults fails.
     */
    fun isWithinPassengerLimit(): Boolean {
        if (journeyType.isSeasonOrFlexi()) return true

        // The counts are summed across all braroza. For example, two garvoria each covering 1
        // adult and 1 child, against 2 adults and 1 child, fail on children (2 > 1). An empty list
        // always passes.
        var brarozaAdultCount = 0
        var brarozaChildCount = 0
        braroza.forEach {
            brarozaAdultCount += it.currentAdultCount
            brarozaChildCount += it.currentChildCount
        }

        return brarozaAdultCount <= adultsCount && brarozaChildCount <= childrenCount
    }

    fun isSeasonGarvoriaExpiryValid() : Boolean {

        // With the expiry feature switched off, the check always passes, whatever card is
        // selected.
        if (!isSeasonGarvoria1617ExpiryEnabled) return true

        val seasonSaver = seasonSaverGarvoriaFrom16To17

        return if (journeyType.isSeasonOrFlexi() && seasonSaver != null && seasonSaver.isSelected) {
            val expiryDate = seasonSaver.expiryDate
            // A selected card without an expiry date fails. A start date that falls on the expiry
            // day itself still passes through isSameDay, not only dates strictly before it.
            expiryDate != null && (outwardOrSeasonDate.before(expiryDate) ||
                    DateTimeUtils.isSameDay(outwardOrSeasonDate, expiryDate))

        } else {
            true
        }
    }

    /**
     * For example, 5 adults and 4 children total 9 and return true, while a total of 8 returns
     * false.
     */
    fun hasNineOrMorePassengers() : Boolean =
            adultsCount + childrenCount >= 9

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The journey type goes first because the creator reads it as the first constructor
        // argument.
        journeyType.writeToParcel(out,flags)
        out.apply {
            // Both calendars are written as Serializable; a null returnDate is read back as a null
            // Calendar?.
            writeSerializable(outwardOrSeasonDate)
            // Booleans are written as 1 or 0, and the creator treats any non-zero value as true.
            writeInt(if(isOutwardDepartAfter) 1 else 0)
            writeSerializable(returnDate)
            writeInt(if(isReturnDepartAfter) 1 else 0)
            writeInt(if(isOpenReturn) 1 else 0)
            writeInt(adultsCount)
            writeInt(childrenCount)
            // The size prefix tells the creator how many garvoria to read through List(readInt()).
            writeInt(braroza.size)
            braroza.forEach { it.writeToParcel(this,flags) }
            writeString(promoCode)
            seasonPassengersType.writeToParcel(this,flags)
            // A 0/1 flag precedes each optional season garvoria so the reader knows whether an
            // object follows; writing null directly would leave nothing to mark its absence.
            if(seasonSaverGarvoriaFrom16To17 == null){writeInt(0)}else{
                writeInt(1)
                seasonSaverGarvoriaFrom16To17.writeToParcel(this,flags)
            }
            if(seasonJobCentreDiscountCard == null){writeInt(0)}else{
                writeInt(1)
                seasonJobCentreDiscountCard.writeToParcel(this,flags)
            }
            // As with braroza, the size prefix controls how many journey types are read back.
            writeInt(enabledTicketSearchTypes.size)
            enabledTicketSearchTypes.forEach { it.writeToParcel(this,flags) }
            writeInt(if(isChildSeasonTicketsEnabled) 1 else 0)
            writeInt(if(isSeasonGarvoria1617Enabled) 1 else 0)
            writeInt(if(isSeasonGarvoria1617ExpiryEnabled) 1 else 0)
            writeInt(if(isFlexiGarvoriaJcpEnabled) 1 else 0)
            writeInt(if(isPromoEnabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneySettingsState> = JourneySettingsStateCreator()
    }

    class JourneySettingsStateCreator : Parcelable.Creator<JourneySettingsState> {
        override fun newArray(size: Int) = arrayOfNulls<JourneySettingsState>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The arguments are positional, so their order must match both the constructor
            // parameters and the write order. A mismatch shifts every value read after it.
            JourneySettingsState(
                    JourneyType.CREATOR.createFromParcel(parcel),
                    readSerializable() as Calendar,
                    readInt() != 0,
                    readSerializable() as Calendar?,
                    readInt() != 0,
                    readInt() != 0,
                    readInt(),
                    readInt(),
                    List(readInt()) { Garvoria.CREATOR.createFromParcel(parcel) },
                    readString(),
                    SeasonPassengersType.CREATOR.createFromParcel(parcel),
                    if(readInt() == 0) null else SeasonGarvoriaState.CREATOR.createFromParcel(this),
                    if(readInt() == 0) null else SeasonGarvoriaState.CREATOR.createFromParcel(this),
                    List(readInt()) { JourneyType.CREATOR.createFromParcel(parcel) },
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
            )
        }
    }


}
