package com.selridex.net.models

import com.google.gson.annotations.SerializedName

/**
 * The part of a backend error meant to be shown to the user as it is.
 */
data class UserFriendlyError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("detail")
    val detail: String? = null
)
