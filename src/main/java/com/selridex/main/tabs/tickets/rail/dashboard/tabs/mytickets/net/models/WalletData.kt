/*
 * Wallet payload parsed from JSON, with an emptiness check over its ticket and addon lists and
 * helpers to convert it to and from a JSON string; parsing through toWalletData also runs
 * updateAmendedInfo on the attributes.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import json.JsonUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletData(
        @SerializedName("type")
        val type: String? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("attributes")
        val attributes: Attributes? = Attributes(),
) : Parcelable {

    /**
     * Counts as empty when attributes is null or every listed collection is null or empty.
     */
    fun isEmpty(): Boolean {
        return attributes?.run { addons.isNullOrEmpty() && tickets.isNullOrEmpty() && todTickets.isNullOrEmpty() && googlePayTicketsList.isNullOrEmpty() && actionListTicketsList.isNullOrEmpty() && directFulfillmentTickets.isNullOrEmpty() } ?: true
    }
}

fun String.toWalletData() = JsonUtils.fromJson(this, WalletData::class.java)?.apply {
    attributes?.updateAmendedInfo()
}

fun WalletData.toSecureString(): String = JsonUtils.toJson(this)
