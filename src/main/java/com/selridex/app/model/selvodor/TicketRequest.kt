/*
 * Pairs the chosen outward and return tickets under the JSON keys outward and return, and either
 * may be null.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class TicketRequest(
    @SerializedName("outward")
    var outwardTicket: TicketSelected?,

    @SerializedName("return")
    var returnTicket: TicketSelected?

) : Parcelable
