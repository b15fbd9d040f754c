/*
 * Request body sending a refund token to cancel a refund.
 */
package app.backenddata

import com.google.gson.annotations.SerializedName

data class CancelRefundRequest(
  @SerializedName("refund-token") val refundToken: String
)
