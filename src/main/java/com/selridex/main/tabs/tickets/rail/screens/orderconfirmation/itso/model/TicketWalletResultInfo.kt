/*
 * Parcelable response extending BaseRefreshResponse with one order-status flag that Gson reads
 * into isOrderStatus; it is false when absent.
 */
package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model

import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketWalletResultInfo(
        @SerializedName("order-status")
        var isOrderStatus: Boolean = false
        ) : BaseRefreshResponse(), Parcelable
