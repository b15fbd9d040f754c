/*
 * Request body that Gson serialises to start a refund; every field defaults to null, which Gson
 * leaves out by default, except allTickets, which defaults to false.
 */
package app.backenddata

import com.google.gson.annotations.SerializedName

data class BeginRefundRequest(
  @SerializedName("ticket-id") val ticketId: String? = null,
  @SerializedName("booking-reference") val bookingReference: String? = null,
  @SerializedName("trip-id") val tripId: Int? = null,
  @SerializedName("tickets") val ticketList: List<String>? = null,
  @SerializedName("ticket-last-used-date") val ticketLastUsedDate: String? = null,
  @SerializedName("all-tickets") val allTickets: Boolean = false

)
