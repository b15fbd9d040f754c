/*
 * Models one rail ticket as read from JSON through Gson, with each wire key bound to a property by
 * its serialized name and the refund status parsed by its own adapter. The same object is
 * flattened into an Android Parcel by writeToParcel and rebuilt by the CREATOR, so the two must
 * write and read the fields in exactly the same order. Nullable numbers, booleans, enums and the
 * leg list travel behind a leading int flag, where 0 means null and 1 means a value follows.
 * Derived properties parse the stored date strings through DateUtils and pass them to TicketUtils
 * to work out the ticket's state and expiry.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.TicketState
import com.southwesttrains.journeyplanner.R

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import app.util2.DateUtils

import app.order.TicketKey

import app.addon.filter.TicketPortionMapper
import kotlinx.parcelize.parcelableCreator

/**
 * readyToUseFrom and readyToUseTo are the only parameters without defaults, so every construction
 * must pass them. ticketPortion defaults to SGL, while ageGroup and ticketType default to UNKNOWN
 * and cannot be null.
 */
data class Ticket(
    @SerializedName("id") override var id: String? = null,
    @SerializedName("booking-reference") override var bookingReference: String? = null,
    @SerializedName("order-status") override var orderStatus: String? = null,
    @SerializedName("order-id") override var orderId: String? = null,
    @SerializedName("trip-id") var tripId: Int? = null,
    @SerializedName("excess-flag") var isExcess: Boolean? = null,
    @SerializedName("excess-reference") var excessReference: String? = null,
    @SerializedName("origin-name") var originName: String? = null,
    @SerializedName("origin-print-name") var originPrintName: String? = null,
    @SerializedName("destination-name") var destinationName: String? = null,
    @SerializedName("destination-print-name") var destinationPrintName: String? = null,
    @SerializedName("origin-crs") var originCRS: String? = null,
    @SerializedName("origin-nlc") var originNlc: String? = null,
    @SerializedName("destination-crs") var destinationCRS: String? = null,
    @SerializedName("destination-nlc") var destinationNlc: String? = null,
    @SerializedName("fare-name") var fareName: String? = null,
    @SerializedName("fare-print-name") var farePrintName: String? = null,
    @SerializedName("ticket-portion") var ticketPortion: TicketPortion? = TicketPortion.SGL,
    @SerializedName("discount-print-name") var discountPrintName: String? = null,
    @SerializedName("route-print-summary") var routePrintSummary: String? = null,
    @SerializedName("route-summary") var routeSummary: String? = null,
    @SerializedName("discount-name") var discountName: String? = null,
    @SerializedName("restrictions") var restrictions: String? = null,
    @SerializedName("ready-to-use-from") var readyToUseFrom: String?,
    @SerializedName("ready-to-use-to") var readyToUseTo: String?,
    @SerializedName("valid-from") var validFrom: String? = null,
    @SerializedName("valid-to") var validTo: String? = null,
    @SerializedName("reservation") var reservation: String? = null,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("purchased") var purchased: String? = null,
    @SerializedName("ticket-number") var ticketNumber: String? = null,
    @SerializedName("age-group") var ageGroup: AgeGroup = AgeGroup.UNKNOWN,
    @SerializedName("ticket-type") var ticketType: TicketType = TicketType.UNKNOWN,
    @SerializedName("qr-code") var barcodeData: String? = null,
    @SerializedName("legs") var legs: List<RestrictionLeg>? = null,
    @SerializedName("terms-and-conditions") var terms: List<String>? = null,
    @SerializedName("passenger") var passenger: Passenger? = null,
    @SerializedName("ticket-type-code") val ticketTypeCode: String? = null,
    @SerializedName("refund-status") @JsonAdapter(RefundStatus.Adapter::class) override var refundStatus: RefundStatus? = null,
    override val bookingPrice: Long = 0,
    override val isAdrEligible: Boolean? = null
) : BaseTicket(), Parcelable {

    companion object {

        const val INVALID_DATE = "0001-01-01T00:00:00Z"
        const val DATE_SUFFIX = "T00:00:00Z"

        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = object :
            Parcelable.Creator<Ticket> {
            // Reads each value in the order writeToParcel wrote it. A flag of 0 means the field
            // was null and nothing follows, and any other flag means the next read is the value.
            // For example, a tripId of 42 is stored as 1 then 42, and the two readInt calls here
            // yield 42.
            override fun createFromParcel(parcel: Parcel): Ticket {
                return Ticket(
                    id = parcel.readString(),
                    bookingReference = parcel.readString(),
                    orderStatus = parcel.readString(),
                    orderId = parcel.readString(),
                    tripId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isExcess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    excessReference = parcel.readString(),
                    originName = parcel.readString(),
                    originPrintName = parcel.readString(),
                    destinationName = parcel.readString(),
                    destinationPrintName = parcel.readString(),
                    originCRS = parcel.readString(),
                    originNlc = parcel.readString(),
                    destinationCRS = parcel.readString(),
                    destinationNlc = parcel.readString(),
                    fareName = parcel.readString(),
                    farePrintName = parcel.readString(),
                    ticketPortion = if (parcel.readInt() == 0) null else TicketPortion.valueOf(parcel.readString()!!),
                    discountPrintName = parcel.readString(),
                    routePrintSummary = parcel.readString(),
                    routeSummary = parcel.readString(),
                    discountName = parcel.readString(),
                    restrictions = parcel.readString(),
                    readyToUseFrom = parcel.readString(),
                    readyToUseTo = parcel.readString(),
                    validFrom = parcel.readString(),
                    validTo = parcel.readString(),
                    reservation = parcel.readString(),
                    price = parcel.readInt(),
                    purchased = parcel.readString(),
                    ticketNumber = parcel.readString(),
                    ageGroup = AgeGroup.valueOf(parcel.readString()!!),
                    ticketType = TicketType.valueOf(parcel.readString()!!),
                    barcodeData = parcel.readString(),
                    legs = parcel.run {
                        // The flag is followed by a count and then each leg's own parcel data.
                        // With a count of 2, the loop calls the RestrictionLeg creator twice and
                        // consumes both entries before terms is read.
                        if (readInt() == 0) null
                        else {
                            val legs = mutableListOf<RestrictionLeg>()
                            repeat(readInt()) {
                                legs.add(parcelableCreator<RestrictionLeg>().createFromParcel(parcel))
                            }
                            legs
                        }
                    },
                    terms = parcel.createStringArrayList(),
                    passenger = parcel.readParcelable<Passenger?>(Ticket::class.java.classLoader),
                    ticketTypeCode = parcel.readString(),
                    refundStatus = if (parcel.readInt() == 0) null else RefundStatus.valueOf(parcel.readString()!!),
                    bookingPrice = parcel.readLong(),
                    isAdrEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // The framework calls this to allocate arrays; the entries start as null and are
            // filled by createFromParcel.
            override fun newArray(size: Int): Array<Ticket?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun create(
            id:String?,
            readyToUseFrom: String?,
            readyToUseTo: String?,
            ticketType: TicketType = TicketType.UNKNOWN,
            bookingReference: String? = null
        ): Ticket {
            return Ticket(
                id = id,
                bookingReference = bookingReference,
                readyToUseFrom = readyToUseFrom,
                readyToUseTo = readyToUseTo,
                ticketType = ticketType
            )
        }
    }

    // Each constant holds, in text, the string resource id of its display label.
    enum class TicketType(val text: Int) {
        ADVANCE(R.string.tickets_type_advance),
        FLEXIBLE(R.string.tickets_type_flexible),
        SEASON(R.string.tickets_type_season),
        UNKNOWN(R.string.ticket_type_invalid),
        CALTAREN(R.string.tickets_type_plus_bus);

        companion object {
            @JvmStatic
            fun init(value: TicketType): TicketType {
                return try {
                    valueOf(value.name)
                } catch (ex: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    enum class AgeGroup(val text: Int) {
        ADULT(R.string.tickets_type_adult),
        CHILD(R.string.tickets_type_child),
        UNKNOWN(R.string.ticket_status_invalid);

        companion object {
            @JvmStatic
            fun init(value: AgeGroup): AgeGroup {
                return try {
                    valueOf(value.name)
                } catch (ex: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    // Values come either from Gson or from valueOf in the CREATOR, and valueOf throws on a name
    // that matches no constant.
    enum class TicketPortion(val text: Int) {
        SGL(R.string.ticket_details_portion_single),
        OUT(R.string.ticket_details_portion_out),
        RTN(R.string.ticket_details_portion_rtn),
        UNKNOWN(R.string.ticket_portion_invalid)
    }

    // Season tickets are compared by their end date, all others by their start date.
    fun getComparisonDate(): String? {
        return if (ticketType == TicketType.SEASON) readyToUseTo else readyToUseFrom
    }

    override val isSeason: Boolean get() {
        return ticketType == TicketType.SEASON
    }

    // purchasedOn, validFromMillis and validToMillis are recomputed on every read by parsing the
    // stored strings with DateUtils.parseMillis; nothing is cached.
    override val purchasedOn: Long get() {
        return DateUtils.parseMillis(purchased)
    }

    override val validFromMillis: Long get() {
        return DateUtils.parseMillis(validFrom)
    }

    override val validToMillis: Long get() {
        return DateUtils.parseMillis(validTo)
    }

    // Joins the booking reference with the portion name, so "ABC123" with RTN gives "ABC123RTN".
    // Under Kotlin string concatenation, a null on either side contributes the text "null".
    override val uniqueId: String get() = bookingReference + ticketPortion?.name

    // Builds the key from id, tripId and the mapped portion. id.toString() turns a null id into
    // "null", and a missing tripId falls back to 1. So a ticket with id "T9", no trip id and
    // portion OUT gets the key ("T9", 1, mapped OUT).
    override val kmmUniqueId: TicketKey get() {
        // Reads the mutable property once into a local, so the null check and the conversion use
        // the same value.
        val tripId = tripId

        return TicketKey(
            id.toString(),
            tripId?.toLong() ?: 1,
            TicketPortionMapper().toPortionType(ticketPortion)
        )
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Recomputed on every read: both ends of the ready-to-use window are parsed to milliseconds
    // and combined with the status TicketUtils derives from orderStatus. Changing orderStatus or
    // either date therefore changes the result right away.
    override val state: TicketState get() {
        return TicketUtils.getTicketState(
            DateUtils.parseMillis(readyToUseFrom),
            DateUtils.parseMillis(readyToUseTo),
            TicketUtils.getTicketStatus(orderStatus)
        )
    }

    // The order of the fields here defines the parcel format. Any field added, removed or moved
    // must change createFromParcel at the same position; otherwise every later read shifts, and
    // the valueOf or !! calls on the strings fail.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bookingReference)
        parcel.writeString(orderStatus)
        parcel.writeString(orderId)
        // The !! is needed because tripId is a mutable property, and Kotlin cannot smart-cast it
        // after the null check. The same holds for the other flagged fields below.
        if (tripId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tripId!!)
        }
        if (isExcess == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExcess!!) 1 else 0)
        }
        parcel.writeString(excessReference)
        parcel.writeString(originName)
        parcel.writeString(originPrintName)
        parcel.writeString(destinationName)
        parcel.writeString(destinationPrintName)
        parcel.writeString(originCRS)
        parcel.writeString(originNlc)
        parcel.writeString(destinationCRS)
        parcel.writeString(destinationNlc)
        parcel.writeString(fareName)
        parcel.writeString(farePrintName)
        // The portion is written by name after its flag, and the CREATOR turns it back with
        // valueOf. A null portion writes only the flag 0.
        if (ticketPortion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(ticketPortion!!.name)
        }
        parcel.writeString(discountPrintName)
        parcel.writeString(routePrintSummary)
        parcel.writeString(routeSummary)
        parcel.writeString(discountName)
        parcel.writeString(restrictions)
        parcel.writeString(readyToUseFrom)
        parcel.writeString(readyToUseTo)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(reservation)
        parcel.writeInt(price)
        parcel.writeString(purchased)
        parcel.writeString(ticketNumber)
        // Age group and ticket type are written by name with no flag, and the CREATOR reads them
        // back with valueOf and a non-null assertion.
        parcel.writeString(ageGroup?.name ?: AgeGroup.UNKNOWN.name)
        parcel.writeString(ticketType?.name ?: TicketType.UNKNOWN.name)
        parcel.writeString(barcodeData)
        // A null list writes only the flag 0. Otherwise it writes the flag, the size and then each
        // leg through its own writeToParcel, matching the loop in createFromParcel.
        if (legs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(legs!!.size)
            legs!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // restores it as null.
        parcel.writeStringList(terms)
        // writeParcelable stores the passenger's class name ahead of its data, which is why the
        // reader passes a class loader to rebuild it.
        parcel.writeParcelable(passenger, flags)
        parcel.writeString(ticketTypeCode)
        // The refund status is written by name after its flag, and the reader restores it with
        // RefundStatus.valueOf.
        if (refundStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(refundStatus!!.name)
        }
        // bookingPrice is a Long and goes through writeLong, while price stays an Int and uses
        // writeInt.
        parcel.writeLong(bookingPrice)
        if (isAdrEligible == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdrEligible!!) 1 else 0)
        }
    }

    // Expiry is judged from the end of the ready-to-use window, not from validTo. The string is
    // parsed by DateUtils.parseDateTime, and the 28-day rule itself is applied by TicketUtils.
    override fun hasExpiredLessThanOr28DaysAgo(): Boolean {
        return (TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(this.readyToUseTo)))
    }
}
