/*
 * Parcelable basket-confirm request that Gson serializes under hyphenated keys. Only paymentMethod
 * is required; the references default to empty strings and the device id to null. @JvmOverloads
 * exposes the shorter constructors to Java.
 */
package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasketConfirmRequestModel @JvmOverloads constructor(
        @SerializedName("payment-method")
        val paymentMethod: String,

        @SerializedName("payment-session-id")
        var paymentSessionId: String = "",

        @SerializedName("payer-reference")
        val payerReference: String = "",

        @SerializedName("payment-reference")
        val paymentReference: String = "",

        @SerializedName("customer-device-id")
        var customerDeviceId: String? = null
) : Parcelable
