/*
 * Backend response typed as SingleBackendData of WalletData, adding the invalid booking references
 * reported in the JSON.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.backend.SingleBackendData
import com.google.gson.annotations.SerializedName

data class WalletResult(
        @SerializedName("invalid-booking-references")
        val invalidBookingRefs: List<String>? = emptyList()
) : SingleBackendData<WalletData>()
