/*
 * A Gson model mapping the "links" object and the "unavailable-dates" string list.
 */
package com.selridex.app.model

import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize writes only primary constructor properties, so state inherited from
 * BaseRefreshResponse is not parcelled.
 */
@Parcelize
data class UnavailableDatesData(
    @SerializedName("links")
    var links: Links? = null,

    @SerializedName("unavailable-dates")
    var unavailableDates: MutableList<String>? = null
) : BaseRefreshResponse(), Parcelable, Serializable
