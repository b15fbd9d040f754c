/*
 * Records a loaded ticket's booking and smartcard fulfilment references, with an attempt counter
 * that incrementAttempts raises by one in place.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

data class LoadedDirectFulfilmentTicket(
        @SerializedName("booking-reference") val bookingReference: String?,
        @SerializedName("smartcard-fulfilment-reference") val smartcardReference: String?,
        @SerializedName("attempts") var attempts: Int = 0
) {
    fun incrementAttempts() {
        attempts++
    }
}
