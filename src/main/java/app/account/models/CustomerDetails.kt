package app.account.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/**
 * The signed-in customer's account as the account API returns it.
 */
data class CustomerDetails(
    @SerializedName("settings") var settings: CustomerSettings
) : BaseRefreshResponse()
