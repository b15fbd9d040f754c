package app.account.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * Who the customer is: the account id and the names kept on the device after sign-in.
 */
data class CustomerSettings(
    @SerializedName("customer-id") var customerId: String,
    @SerializedName("first-name") var firstName: String?,
    @SerializedName("last-name") var lastName: String?
) : BaseResponse()
