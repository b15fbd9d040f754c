package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import app.order.TicketKey
import app.order.TicketPortion
import app.util2.DateUtils
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.TicketState
import com.selridex.app.model.TodTicketType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A ticket the customer collects by loading it (to a smartcard or at a station): its booking, the
 * journey it covers and the departure details of each direction.
 */
@Parcelize
data class ActionListTicket(
    @SerializedName("ticket-id") val ticketId: String,
    @SerializedName("purchase-status") val purchaseStatus: String? = null,
    @SerializedName("booking-reference") override val bookingReference: String? = null,
    @SerializedName("season-category") val seasonCategory: String? = null,
    @SerializedName("ticket-type-journey-type") val ticketTypeJourneyType: String? = null,
    @SerializedName("purchased-date") val purchasedDate: String? = null,
    @SerializedName("origin-name") val originName: String? = null,
    @SerializedName("destination-name") val destinationName: String? = null,
    @SerializedName("smartcard-collection-location") val smartcardCollectionLocation: String? = null,
    @SerializedName("smartcard-number") val smartcardNumber: String? = null,
    @SerializedName("outbound-info") val outboundInfo: TodDepartureInformation? = null,
    @SerializedName("inbound-info") val inboundInfo: TodDepartureInformation? = null,
    @SerializedName("tod-departure-information") val todDepartureInformation: TodDepartureInformation? = null,
    @SerializedName("trip-id") val tripId: Int? = null,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("refund-status")
    @JsonAdapter(RefundStatus.Adapter::class)
    override val refundStatus: RefundStatus? = null,
    @SerializedName("booking-price") val price: Int? = null,
    @SerializedName("is-adr-eligible") override val isAdrEligible: Boolean? = null,
    @SerializedName("origin-nlc") val originNlc: String? = null,
    @SerializedName("destination-nlc") val destinationNlc: String? = null,
    @SerializedName("origin-crs") val originCrs: String? = null,
    @SerializedName("destination-crs") val destinationCrs: String? = null,
    @SerializedName("fare-name") val fareName: String? = null,
) : BaseTicket(), Parcelable {

    /** A flexi season ticket (a number of travel days within its validity). */
    val isFlexiType: Boolean get() = seasonCategory.equals("flexi", true)

    override val id: String get() = ticketId

    override val orderId: String? get() = bookingReference

    override val orderStatus: String? get() = purchaseStatus

    override val uniqueId: String? get() = ticketId

    override val bookingPrice: Long get() = price?.toLong() ?: 0

    override val kmmUniqueId: TicketKey
        get() = TicketKey(ticketId, tripId?.toLong() ?: DEFAULT_TRIP_ID, TicketPortion.NONE)

    override val isSeason: Boolean
        get() = ticketTypeJourneyType.equals(TodTicketType.SEASON.paramName, true)

    override val purchasedOn: Long get() = DateUtils.parseMillis(purchasedDate)

    @IgnoredOnParcel
    val validFrom: String?
        get() = (todDepartureInformation ?: outboundInfo)?.let { it.validFromDate ?: it.departureTime }

    @IgnoredOnParcel
    val validTo: String?
        get() = (todDepartureInformation ?: inboundInfo ?: outboundInfo)?.let { it.validToDate ?: it.arrivalTime }

    override val validFromMillis: Long get() = DateUtils.parseMillis(validFrom)

    override val validToMillis: Long get() = DateUtils.parseMillis(validTo)

    override val state: TicketState
        get() = TicketUtils.getTicketState(validFromMillis, validToMillis, TicketUtils.getTicketStatus(orderStatus))

    override fun hasExpiredLessThanOr28DaysAgo(): Boolean =
        TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(validTo))

    /** The ticket info screen's names for the journey type, each direction and the collection station. */
    val journeyType: String? get() = ticketTypeJourneyType

    val outwardInformation: TodDepartureInformation? get() = outboundInfo

    val returnInformation: TodDepartureInformation? get() = inboundInfo

    val loadAtStation: String? get() = smartcardCollectionLocation

    /** The journey's start and end as the wallet list shows them. */
    val departureLocation: String? get() = originName

    val arrivalLocation: String? get() = destinationName

    /** A season's first day of validity, else the outward departure; null with neither. */
    val earliestDepartureTime: String?
        get() = todDepartureInformation?.validFromDate ?: outboundInfo?.departureTime

    /** Seasons sort in the wallet by their last day, other tickets by their first. */
    val comparisonDate: String? get() = if (isSeason) validTo else validFrom

    fun hasRefundStatus(): Boolean = refundStatus != null && refundStatus != RefundStatus.UNKNOWN
}
