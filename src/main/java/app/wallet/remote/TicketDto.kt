package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One ticket of the wallet response (train/ticket/wallet). Only id, booking reference, trip id,
 * portion and delivery type are always sent; ticket details (legs, portions, barcode) come with a
 * booking's own request.
 */
@Serializable
data class TicketDto(
    @SerialName("id") val id: String,
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("trip-id") val tripId: Long,
    @SerialName("ticket-portion") val ticketPortion: String? = null,
    @SerialName("delivery-type") val deliveryType: String? = null,
    @SerialName("origin-name") val originName: String? = null,
    @SerialName("origin-print-name") val originPrintName: String? = null,
    @SerialName("origin-crs") val originCrs: String? = null,
    @SerialName("origin-nlc") val originNlc: String? = null,
    @SerialName("destination-name") val destinationName: String? = null,
    @SerialName("destination-print-name") val destinationPrintName: String? = null,
    @SerialName("destination-crs") val destinationCrs: String? = null,
    @SerialName("destination-nlc") val destinationNlc: String? = null,
    @SerialName("fare-name") val ticketTypeName: String? = null,
    @SerialName("fare-print-name") val ticketTypePrintName: String? = null,
    @SerialName("fare-code") val ticketTypeCode: String? = null,
    @SerialName("ticket-type") val ticketType: String? = null,
    @SerialName("journey-type") val journeyType: String? = null,
    @SerialName("route-summary") val routeSummary: String? = null,
    @SerialName("route-print-summary") val routePrintSummary: String? = null,
    @SerialName("ticket-number") val ticketNumber: String? = null,
    @SerialName("qr-code") val barcodeValue: String? = null,
    @SerialName("ready-to-use-from") val readyToUseFrom: String? = null,
    @SerialName("ready-to-use-to") val readyToUseTo: String? = null,
    @SerialName("reservation") val reservation: String? = null,
    @SerialName("valid-from") val validFrom: String? = null,
    @SerialName("valid-to") val validTo: String? = null,
    @SerialName("railcard-name") val garvoriaName: String? = null,
    @SerialName("railcard-print-name") val garvoriaPrintName: String? = null,
    @SerialName("booking-price") val bookingPrice: Long? = null,
    @SerialName("price") val ticketPrice: Long? = null,
    @SerialName("purchased") val purchasedDate: String? = null,
    @SerialName("restrictions") val restrictionCode: String? = null,
    @SerialName("passenger") val passenger: PassengerDto? = null,
    @SerialName("order-status") val purchaseStatus: String? = null,
    @SerialName("refund-status") val refundStatus: String? = null,
    @SerialName("smartcard-number") val smartcardNumber: String? = null,
    @SerialName("smartcard-fulfilment-reference") val smartcardFulfilmentReference: String? = null,
    @SerialName("smartcard-pending") val isSmartcardPending: Boolean = false,
    @SerialName("season") val isSeason: Boolean? = null,
    @SerialName("advance") val isAdvanced: Boolean? = null,
    @SerialName("excess") val isExcess: Boolean? = null,
    @SerialName("excess-reference") val excessReference: String? = null,
    @SerialName("excess-information") val excessInformation: String? = null,
    @SerialName("outward-portion") val outwardPortion: PortionDto? = null,
    @SerialName("return-portion") val returnPortion: PortionDto? = null,
    @SerialName("outward-legs") val outwardLegs: List<TicketLegDto>? = null,
    @SerialName("return-legs") val returnLegs: List<TicketLegDto>? = null,
    @SerialName("terms-and-conditions") val termsAndConditions: List<String>? = null,
    @SerialName("order-id") val orderId: String? = null,
    @SerialName("age-group") val ageGroup: String? = null,
)
