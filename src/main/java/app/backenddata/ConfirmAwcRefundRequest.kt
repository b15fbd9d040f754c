/*
 * Request body that sends a refund token under the "refund-token" key.
 */
package app.backenddata

import com.google.gson.annotations.SerializedName

data class ConfirmAwcRefundRequest(
  @SerializedName("refund-token") val refundToken: String
)
