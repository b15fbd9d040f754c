/*
 * Names one chosen service and an optional fare; @JvmOverloads lets Java callers omit the fare,
 * which leaves it null.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class TicketSelected @JvmOverloads constructor(
    @SerializedName("service-id")
    var serviceId: String,

    @SerializedName("fare-id")
    var fareId: String? = null

) : Parcelable
