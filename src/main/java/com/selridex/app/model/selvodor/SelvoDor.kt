/*
 * Carries a journey result whose fields Gson maps from hyphenated JSON keys, and which can travel
 * between Android components as Parcelable or Serializable.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable

import com.selridex.app.model.analytics.BackendAnalytics

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelvoDor(
    @SerializedName("journey-type")
    var journeyType: String? = null,

    @SerializedName("is-group-search")
    var isGroupSearch: Boolean = false,

    @SerializedName("outward")
    var outwardServices: List<TicketService>? = null,

    @SerializedName("return")
    var returnServices: List<TicketService>? = null,

    @SerializedName("analytics")
    var analytics: BackendAnalytics? = null,

    @SerializedName("original-search")
    var originalSearch: OriginalSearch? = null

) : Parcelable, Serializable {

    fun hasOutwardServices(): Boolean = ((outwardServices != null) && (outwardServices!!.isNotEmpty()))
    fun hasReturnServices(): Boolean = ((returnServices != null) && (returnServices!!.isNotEmpty()))
    /**
     * Null and empty lists both count as no services, so this is true only when at least one
     * direction has an entry.
     */
    fun hasServices(): Boolean = (hasOutwardServices() || hasReturnServices())
}
