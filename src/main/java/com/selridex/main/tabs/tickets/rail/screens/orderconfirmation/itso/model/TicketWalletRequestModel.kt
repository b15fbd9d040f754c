/*
 * Parcelable request carrying a booking reference and an IPE instance id; Gson writes them under
 * hyphenated keys, and both default to null.
 */
package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketWalletRequestModel(
        @SerializedName("booking-reference")
        var bookingReference: String? = null,
        @SerializedName("ipe-instance-id")
        var ipeInstanceId: String? = null
) : Parcelable
