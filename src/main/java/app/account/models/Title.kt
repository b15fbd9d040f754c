package app.account.models

import com.google.gson.annotations.SerializedName

/** One title of the account service's list. */
data class Title(
    @SerializedName("title") val title: String? = null
)
