/*
 * Parcelable request with a required payment id and shop id, serialized by Gson under hyphenated
 * keys.
 */
package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmPaymentCardRequest(
    @SerializedName("payment-id")
    val paymentId: String,

    @SerializedName("shop-id")
    val shopId: String
) : Parcelable
