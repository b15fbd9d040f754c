/*
 * Carries the body of a refund confirmation request, with each property mapped by Gson to the
 * hyphenated JSON key in its annotation.
 */
package app.backenddata

import com.google.gson.annotations.SerializedName

/**
 * allTickets is the only non-nullable property, so it is always set, while ticketIds holds ticket
 * id strings and may be null.
 */
data class ConfirmWorldLineRefundRequest (
    @SerializedName("booking-reference")            val bookingReference: String?,
    @SerializedName("trip-id")                      val tripId: Int?,
    @SerializedName("all-tickets")                  val allTickets: Boolean,
    @SerializedName("tickets")                      val ticketIds: List<String>?,
    @SerializedName("reason-id")                    val reasonId: Int?,
    @SerializedName("additional-information")       val additionalInformation: String?,
    @SerializedName("ticket-last-used-date")        val ticketLastUsedDate: String?,
    @SerializedName("goldcard-return-option")       val goldCardReturnOption: String?,
    @SerializedName("goldcard-destroy-evidence")    val goldCardDestroyEvidence: String?
)
