package app.account.models

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer's account as the account API returns it.
 */
data class CustomerDetails(
    @SerializedName("settings") var settings: CustomerSettings
)
