/*
 * TicketService holds one journey or ticket option that Gson fills from keys named by
 * @SerializedName, and it adds derived views: a departure Calendar, departed and purchasable
 * checks, fare-class presence, operator names and a disruption-icon flag. The Parcelable support
 * is written by hand, so writeToParcel and Creator.createFromParcel must handle the constructor
 * properties in exactly the same order. In that format, each nullable object or list is preceded
 * by a 1/0 presence int, and each list also by its size. The no-argument copy() replaces some
 * nested references with fresh copies, and equals/hashCode/toString are overridden explicitly over
 * the constructor properties.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.provider.model.FareClassType
import datetime.DateTimeUtils
import app.util2.DateUtils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TicketService(
    @SerializedName("id") var id: String? = null,
    @SerializedName("excessStatus")
    var excessStatus: ExcessStatus = ExcessStatus.NONE,

    @SerializedName("departure-location") var departureLocation: String? = null,
    @SerializedName("arrival-location") var arrivalLocation: String? = null,
    @SerializedName("departure-time") var departureTime: String? = null,
    @SerializedName("arrival-time") var arrivalTime: String? = null,
    @SerializedName("duration") var duration: String? = null,

    @SerializedName("uid") var uid: String? = null,
    @SerializedName("enquiry-id") var enquiryId: String? = null,
    @SerializedName("unavailable") var unavailable: Boolean = false,
    @SerializedName("unavailable-message") var unavailableMessage: String? = null,
    @SerializedName("cheapest-price") var cheapestPrice: Double = 0.0,
    @SerializedName("nectar-points") var nectarPoints: Int = 0,
    @SerializedName("service-state") var serviceState: Message? = null,
    @SerializedName("flags") var ticketFlags: MutableList<Flag>? = null,
    @SerializedName("messages") var message: Message? = null,
    @SerializedName("can-purchase-online") var canPurchaseOnline: Boolean = false,
    @SerializedName("changes") var changes: Int = 0,
    @SerializedName("additional-journey-information") var additionalInformation: List<AdditionalJourneyInformation>? = null,
    @SerializedName("is-service-disrupted") var isServiceDisrupted: Boolean = false,
    @SerializedName("warning") var isWarning: Boolean = false,
    @SerializedName("is-bus") var isBus: Boolean = false,
    @SerializedName("legs") var legs: List<Leg>? = null,
    @SerializedName("single-fares") var singleFares: Fares? = null,
    @SerializedName("return-fares") var returnFares: Fares? = null,
    @SerializedName("first-in-day") var isFirstInDay: Boolean = false,
    @SerializedName("last-in-day") var isLastInDay: Boolean = false,
    @SerializedName("cheapestPriceToShow") var cheapestPriceToShow: Double = 0.0,


    @SerializedName("departure-crs") var departureCRS: String? = null,
    @SerializedName("departure-nlc") var departureNlc: String? = null,
    @SerializedName("arrival-crs") var arrivalCRS: String? = null,
    @SerializedName("arrival-nlc") var arrivalNlc: String? = null,
    @SerializedName("ticket-name") var ticketName: String? = null,
    @SerializedName("ticket-fare-type") var ticketFareType: String? = null,
    @SerializedName("ticket-usage") var ticketUsage: String? = null,
    @SerializedName("flexible-deeparture") var flexibleDeparture: Boolean = false,
    @SerializedName("valid-from") var validFrom: String? = null,
    @SerializedName("valid-to") var validTo: String? = null,
    @SerializedName("available-seats") var availableSeats: AvailableSeats? = null,

    @Transient var cheapestFares: List<Fare>? = null
) : Parcelable {

    // Declared in the body, so it is not carried by copy(), not written to the parcel and not read
    // by equals/hashCode/toString; a copied or unparcelled instance starts with null here.
    var ticketAvailability: TicketAvailability? = null

    // Same lifecycle as ticketAvailability: body-only, so it is lost on copy() and on parcelling.
    var ticketAvailabilityInfo: String? = null

    // The call below uses named arguments, so it goes to the generated data-class copy, and every
    // omitted property keeps its reference. For example, availableSeats and cheapestFares stay the
    // same objects in the copy, while the listed nested objects and list elements are copied one
    // by one.
    fun copy(): TicketService {
        return this.copy(
            serviceState = this.serviceState?.copy(),
            ticketFlags = this.ticketFlags?.map { it.copy() }?.toMutableList(),
            message = this.message?.copy(),
            additionalInformation = this.additionalInformation?.map { it.copy() },
            legs = this.legs?.map { it.copy() },
            singleFares = this.singleFares?.deepCopy(),
            returnFares = this.returnFares?.deepCopy()
        )
    }

    // Falls back to validFrom when departureTime is null, empty or equal to the fixed timestamp
    // literal below. For example, with departureTime = "" and validFrom set, the result is built
    // from validFrom; with both null, it is null.
    val departureTimeCalendar: Calendar?
        get() = (departureTime.takeIf { !it.isNullOrEmpty() && it != "0001-01-01T00:00:00Z" } ?: validFrom)
            ?.let { DateUtils.parseCalendar(it) }?.apply {
                // Changing a Calendar's zone keeps its instant and only changes how fields such as
                // hour and day read, so callers see London local time.
                timeZone = TimeZone.getTimeZone("Europe/London")
            }

    val messageText: String?
        get() = message?.messageText

    val messageUrl: String?
        get() = message?.linkUrl

    // A null fares object counts as false, so the result is true only if at least one present
    // Fares reports a promo service.
    val hasPromoService: Boolean
        get() = (singleFares?.hasPromoService ?: false) || (returnFares?.hasPromoService ?: false)

    // One entry per leg in leg order, so duplicates stay when several legs share an operator; null
    // legs give an empty list.
    val operators: List<String>
        get() = legs?.let { l -> l.map { it.operatorName } } ?: emptyList()

    // A null argument or any FareClassType other than the three handled gives false.
    fun hasFareClass(fareClass: FareClassType?) =
        when (fareClass) {
            FareClassType.STANDARD -> hasStandardClass()
            FareClassType.STANDARD_PREMIUM -> hasStandardPremiumClass()
            FareClassType.FIRST_CLASS -> hasFirstClass()
            else -> false
        }

    // The "== true" turns a null Fares or a null class list into false, so only a non-empty list
    // in single or return fares counts.
    fun hasStandardClass() = singleFares?.standardClass?.isNotEmpty() == true ||
            returnFares?.standardClass?.isNotEmpty() == true

    fun hasStandardPremiumClass() = singleFares?.standardPremium?.isNotEmpty() == true ||
            returnFares?.standardPremium?.isNotEmpty() == true

    fun hasFirstClass() = singleFares?.firstClass?.isNotEmpty() == true ||
            returnFares?.firstClass?.isNotEmpty() == true

    // Unlike the per-class checks above, this looks only at singleFares and ignores returnFares
    // entirely.
    fun hasSingleFares() = singleFares?.standardClass?.isNotEmpty() == true ||
            singleFares?.standardPremium?.isNotEmpty() == true ||
            singleFares?.firstClass?.isNotEmpty() == true

    // Parses departureTime with the shared UTC formatter and compares it with DateTimeUtils.now(),
    // whereas isPurchasable uses the device Calendar. A null departureTime gives false, and a
    // string that does not match the pattern makes parse throw ParseException, which is not caught
    // here.
    fun isDeparted(): Boolean =
        departureTime?.let { simpledateformat.parse(it)?.before(DateTimeUtils.now().time) } ?: false

    /**
     * @param bufferMinutes Tickets departing within this time will be currently be non-purchasable.
     */
    fun isPurchasable(bufferMinutes: Int): Boolean =
        departureTime?.let { simpledateformat.parse(it)?.time }?.let { timestamp ->
            timestamp > Calendar.getInstance().apply { add(Calendar.MINUTE, bufferMinutes) }.time.time
        } ?: false

    // Null or empty legs give false; otherwise true as soon as one leg reports notices.
    private fun hasNreNotices() = legs?.any { it.hasNreNotices() } ?: false

    // Any one of the three sources is enough to show the icon.
    fun shouldDisplayDisruptionIcon() = isServiceDisrupted || isWarning || hasNreNotices()

    companion object {
        // The 'Z' is quoted as a literal, so the formatter does not read it as a zone; the
        // explicit UTC zone is what makes parsed times count as UTC. It is shared by isDeparted
        // and isPurchasable.
        val simpledateformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<TicketService> = Creator()
    }

    // Rebuilds an instance through the positional constructor, so each read must line up with the
    // property order of the primary constructor and with writeToParcel.
    class Creator : Parcelable.Creator<TicketService> {
        /**
         * Each "readInt() != 0" before an object or list consumes the presence flag written by
         * writeToParcel. Reading in a different order shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): TicketService {
            return TicketService(
                parcel.readString(),
                parcel.readString().let { ExcessStatus.valueOf(it!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() != 0) Message.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) MutableList(parcel.readInt()) { Flag.CREATOR.createFromParcel(parcel) } else null,
                if (parcel.readInt() != 0) Message.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // List(size) runs its lambda once per index in order, so a flag of 1 followed
                    // by a size of 2 reads exactly two entries from the parcel.
                    List(parcel.readInt()) { AdditionalJourneyInformation.CREATOR.createFromParcel(parcel) }
                } else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) List(parcel.readInt()) { Leg.CREATOR.createFromParcel(parcel) } else null,
                if (parcel.readInt() != 0) Fares.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Fares.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) AvailableSeats.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) List(parcel.readInt()) { Fare.CREATOR.createFromParcel(parcel) } else null
            )
        }

        /**
         * Required by Parcelable.Creator for typed array creation; the slots start as null.
         */
        override fun newArray(size: Int): Array<TicketService?> {
            return arrayOfNulls(size)
        }
    }

    // ticketAvailability and ticketAvailabilityInfo are not compared.
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits all the property comparisons below.
        if (this === other) return true
        // Subclasses pass this check, but a plain non-TicketService never does.
        if (other !is TicketService) return false

        if (id != other.id) return false
        if (excessStatus != other.excessStatus) return false
        if (departureLocation != other.departureLocation) return false
        if (arrivalLocation != other.arrivalLocation) return false
        if (departureTime != other.departureTime) return false
        if (arrivalTime != other.arrivalTime) return false
        if (duration != other.duration) return false
        if (uid != other.uid) return false
        if (enquiryId != other.enquiryId) return false
        if (unavailable != other.unavailable) return false
        if (unavailableMessage != other.unavailableMessage) return false
        // compareTo gives total ordering, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with the Double.hashCode used in hashCode.
        if (cheapestPrice.compareTo(other.cheapestPrice) != 0) return false
        if (nectarPoints != other.nectarPoints) return false
        if (serviceState != other.serviceState) return false
        // List equality is by element order and element equals, so the same flags in another order
        // compare unequal.
        if (ticketFlags != other.ticketFlags) return false
        if (message != other.message) return false
        if (canPurchaseOnline != other.canPurchaseOnline) return false
        if (changes != other.changes) return false
        if (additionalInformation != other.additionalInformation) return false
        if (isServiceDisrupted != other.isServiceDisrupted) return false
        if (isWarning != other.isWarning) return false
        if (isBus != other.isBus) return false
        if (legs != other.legs) return false
        if (singleFares != other.singleFares) return false
        if (returnFares != other.returnFares) return false
        if (isFirstInDay != other.isFirstInDay) return false
        if (isLastInDay != other.isLastInDay) return false
        // Uses the same compareTo rule as cheapestPrice.
        if (cheapestPriceToShow.compareTo(other.cheapestPriceToShow) != 0) return false
        if (departureCRS != other.departureCRS) return false
        if (departureNlc != other.departureNlc) return false
        if (arrivalCRS != other.arrivalCRS) return false
        if (arrivalNlc != other.arrivalNlc) return false
        if (ticketName != other.ticketName) return false
        if (ticketFareType != other.ticketFareType) return false
        if (ticketUsage != other.ticketUsage) return false
        if (flexibleDeparture != other.flexibleDeparture) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (availableSeats != other.availableSeats) return false
        // cheapestFares is compared even though Gson skips it, so two instances parsed from
        // identical JSON can still differ once this is filled in.
        if (cheapestFares != other.cheapestFares) return false

        return true
    }

    // Booleans contribute 1 or 0.
    override fun hashCode(): Int {
        // Folds the same properties in the same order as equals, multiplying by 31 each step, with
        // a null property contributing 0. Objects equal under equals therefore always get the same
        // hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + excessStatus.hashCode()
        result = 31 * result + (departureLocation?.hashCode() ?: 0)
        result = 31 * result + (arrivalLocation?.hashCode() ?: 0)
        result = 31 * result + (departureTime?.hashCode() ?: 0)
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (enquiryId?.hashCode() ?: 0)
        result = 31 * result + (if (unavailable) 1 else 0)
        result = 31 * result + (unavailableMessage?.hashCode() ?: 0)
        // Double.hashCode is derived from the value's bits, which matches the compareTo-based test
        // in equals.
        result = 31 * result + cheapestPrice.hashCode()
        result = 31 * result + nectarPoints.hashCode()
        result = 31 * result + (serviceState?.hashCode() ?: 0)
        // List hashCode depends on element order, consistent with the ordered comparison in
        // equals.
        result = 31 * result + (ticketFlags?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (if (canPurchaseOnline) 1 else 0)
        result = 31 * result + changes.hashCode()
        result = 31 * result + (additionalInformation?.hashCode() ?: 0)
        result = 31 * result + (if (isServiceDisrupted) 1 else 0)
        result = 31 * result + (if (isWarning) 1 else 0)
        result = 31 * result + (if (isBus) 1 else 0)
        result = 31 * result + (legs?.hashCode() ?: 0)
        result = 31 * result + (singleFares?.hashCode() ?: 0)
        result = 31 * result + (returnFares?.hashCode() ?: 0)
        result = 31 * result + (if (isFirstInDay) 1 else 0)
        result = 31 * result + (if (isLastInDay) 1 else 0)
        result = 31 * result + cheapestPriceToShow.hashCode()
        result = 31 * result + (departureCRS?.hashCode() ?: 0)
        result = 31 * result + (departureNlc?.hashCode() ?: 0)
        result = 31 * result + (arrivalCRS?.hashCode() ?: 0)
        result = 31 * result + (arrivalNlc?.hashCode() ?: 0)
        result = 31 * result + (ticketName?.hashCode() ?: 0)
        result = 31 * result + (ticketFareType?.hashCode() ?: 0)
        result = 31 * result + (ticketUsage?.hashCode() ?: 0)
        result = 31 * result + (if (flexibleDeparture) 1 else 0)
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + (availableSeats?.hashCode() ?: 0)
        result = 31 * result + (cheapestFares?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property, including nested objects through their own toString; the
    // two body properties are not shown.
    override fun toString(): String {
        return "TicketService(" +
                "id=${id}, " +
                "excessStatus=${excessStatus}, " +
                "departureLocation=${departureLocation}, " +
                "arrivalLocation=${arrivalLocation}, " +
                "departureTime=${departureTime}, " +
                "arrivalTime=${arrivalTime}, " +
                "duration=${duration}, " +
                "uid=${uid}, " +
                "enquiryId=${enquiryId}, " +
                "unavailable=${unavailable}, " +
                "unavailableMessage=${unavailableMessage}, " +
                "cheapestPrice=${cheapestPrice}, " +
                "nectarPoints=${nectarPoints}, " +
                "serviceState=${serviceState}, " +
                "ticketFlags=${ticketFlags}, " +
                "message=${message}, " +
                "canPurchaseOnline=${canPurchaseOnline}, " +
                "changes=${changes}, " +
                "additionalInformation=${additionalInformation}, " +
                "isServiceDisrupted=${isServiceDisrupted}, " +
                "isWarning=${isWarning}, " +
                "isBus=${isBus}, " +
                "legs=${legs}, " +
                "singleFares=${singleFares}, " +
                "returnFares=${returnFares}, " +
                "isFirstInDay=${isFirstInDay}, " +
                "isLastInDay=${isLastInDay}, " +
                "cheapestPriceToShow=${cheapestPriceToShow}, " +
                "departureCRS=${departureCRS}, " +
                "departureNlc=${departureNlc}, " +
                "arrivalCRS=${arrivalCRS}, " +
                "arrivalNlc=${arrivalNlc}, " +
                "ticketName=${ticketName}, " +
                "ticketFareType=${ticketFareType}, " +
                "ticketUsage=${ticketUsage}, " +
                "flexibleDeparture=${flexibleDeparture}, " +
                "validFrom=${validFrom}, " +
                "validTo=${validTo}, " +
                "availableSeats=${availableSeats}, " +
                "cheapestFares=${cheapestFares}" +
                ")"
    }


    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here defines the parcel layout that Creator.createFromParcel reads back.
    // Adding or moving a property needs the same change in both places, or every value after it is
    // misread.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Writing name rather than ordinal ties the parcel to the constant's name, matching
        // valueOf on the reading side.
        out.writeString(excessStatus.name)
        out.writeString(departureLocation)
        out.writeString(arrivalLocation)
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        out.writeString(duration)
        out.writeString(uid)
        out.writeString(enquiryId)
        out.writeInt(if (unavailable) 1 else 0)
        out.writeString(unavailableMessage)
        out.writeDouble(cheapestPrice)
        out.writeInt(nectarPoints)

        // Presence flag 1 then the object, or just 0, so the reader knows whether to call
        // Message.CREATOR.
        if (serviceState != null) {
            out.writeInt(1)
            serviceState?.writeToParcel(out, flags)
        } else out.writeInt(0)

        // Local snapshot of the var so the smart cast holds, and size and elements come from the
        // same list.
        val ticketFlags = this.ticketFlags
        if (ticketFlags != null) {
            out.writeInt(1)
            // Size goes before the elements, and the reader uses it as the List(size) count.
            out.writeInt(ticketFlags.size)
            for (flag in ticketFlags) flag.writeToParcel(out, flags)
        } else out.writeInt(0)

        if (message != null) {
            out.writeInt(1)
            message?.writeToParcel(out, flags)
        } else out.writeInt(0)

        out.writeInt(if (canPurchaseOnline) 1 else 0)
        out.writeInt(changes)

        // Same flag, size and elements layout as ticketFlags.
        val additionalInformation = this.additionalInformation
        if (additionalInformation != null) {
            out.writeInt(1)
            out.writeInt(additionalInformation.size)
            for (information in additionalInformation) information.writeToParcel(out, flags)
        } else out.writeInt(0)

        out.writeInt(if (isServiceDisrupted) 1 else 0)
        out.writeInt(if (isWarning) 1 else 0)
        out.writeInt(if (isBus) 1 else 0)


        // Same flag, size and elements layout, read back with Leg.CREATOR.
        val legs = this.legs
        if (legs != null) {
            out.writeInt(1)
            out.writeInt(legs.size)
            for (leg in legs) leg.writeToParcel(out, flags)
        } else out.writeInt(0)

        // Single fares are written before return fares, and the reader fills the two Fares slots
        // in that same order.
        if (singleFares != null) {
            out.writeInt(1)
            singleFares?.writeToParcel(out, flags)
        } else out.writeInt(0)

        if (returnFares != null) {
            out.writeInt(1)
            returnFares?.writeToParcel(out, flags)
        } else out.writeInt(0)

        out.writeInt(if (isFirstInDay) 1 else 0)
        out.writeInt(if (isLastInDay) 1 else 0)
        // Written as a double to match readDouble in the reader; an int here would shift every
        // later field.
        out.writeDouble(cheapestPriceToShow)
        out.writeString(departureCRS)
        out.writeString(departureNlc)
        out.writeString(arrivalCRS)
        out.writeString(arrivalNlc)
        out.writeString(ticketName)
        out.writeString(ticketFareType)
        out.writeString(ticketUsage)
        out.writeInt(if (flexibleDeparture) 1 else 0)
        out.writeString(validFrom)
        out.writeString(validTo)

        // Presence flag then the object, read back with AvailableSeats.CREATOR.
        if (availableSeats != null) {
            out.writeInt(1)
            availableSeats?.writeToParcel(out, flags)
        } else out.writeInt(0)

        // cheapestFares is excluded from Gson by @Transient but still goes into the parcel, so it
        // survives parcelling but not JSON.
        val cheapestFares = this.cheapestFares
        if (cheapestFares != null) {
            out.writeInt(1)
            out.writeInt(cheapestFares.size)
            for (fare in cheapestFares) fare.writeToParcel(out, flags)
        } else out.writeInt(0)
    }
}
