package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Who to contact about the tickets in the wallet: name, phone number and web address.
 */
@Parcelize
data class ContactDetails(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable
