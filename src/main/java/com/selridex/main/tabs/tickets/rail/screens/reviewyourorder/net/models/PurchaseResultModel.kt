/*
 * Holds the server's answer to a purchase request: success flag, payment session, checkout URL,
 * basket messages, booking reference, order id, Google Pay setup and analytics. It is Parcelable
 * and Serializable. In its parcel format, each nullable Boolean, Int, array and the analytics
 * object is preceded by a 0/1 presence int. Strings and googlePaySetModel rely on writeString and
 * writeParcelable to carry null themselves.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

import app.googlepay.GooglePaySetModel

import com.selridex.app.model.analytics.BackendAnalytics
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.BasketMessage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseResultModel(
        @SerializedName("success")
        @JvmField
        var success: Boolean? = false,

        @SerializedName("payment-session-id")
        @JvmField
        var paymentSessionId: String? = null,

        @SerializedName("checkout-url")
        @JvmField
        var checkoutUrl: String? = null,

        @SerializedName("basket-messages")
        @JvmField
        var basketMessages: Array<BasketMessage>?,

        @SerializedName("booking-reference")
        @JvmField
        var bookingReference: String? = null,

        @SerializedName("order-id")
        var orderId: Int? = 0,

        @SerializedName("google-pay")
        var googlePaySetModel: GooglePaySetModel? = null,

        @SerializedName("analytics")
        var analytics: BackendAnalytics? = null

) : Parcelable, Serializable {
    /**
     * When paymentTransition is true, this returns the order id as text, so 4521 gives "4521" and
     * a null id gives null. Otherwise it returns bookingReference.
     */
    fun getBookingReference(paymentTransition: Boolean) =
            if (paymentTransition) orderId?.toString() else bookingReference

    companion object CREATOR : Parcelable.Creator<PurchaseResultModel> {
        /**
         * Needed for the cast of the array read in the basketMessages step.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PurchaseResultModel {
            // Null, false and true are read as the sequences 0, then 1 0, then 1 1.
            val success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val paymentSessionId = parcel.readString()
            val checkoutUrl = parcel.readString()
            // A presence flag comes first, then the count, then each message. For example, two
            // messages read as 1, 2, message, message.
            val basketMessages = if (parcel.readInt() != 0) Array(parcel.readInt()) { parcel.readParcelable<BasketMessage>(PurchaseResultModel::class.java.classLoader) } as Array<BasketMessage> else null
            val bookingReference = parcel.readString()
            // Uses the same flag-then-value scheme as success.
            val orderId = if (parcel.readInt() != 0) parcel.readInt() else null
            // No flag is read here, because writeParcelable and readParcelable encode null
            // themselves.
            val googlePaySetModel = parcel.readParcelable<GooglePaySetModel>(PurchaseResultModel::class.java.classLoader)
            // After the flag, the BackendAnalytics fields are read directly, with no class name in
            // between.
            val analytics = if (parcel.readInt() != 0) BackendAnalytics.CREATOR.createFromParcel(parcel) else null
            return PurchaseResultModel(success, paymentSessionId, checkoutUrl, basketMessages, bookingReference, orderId, googlePaySetModel, analytics)
        }

        override fun newArray(size: Int): Array<PurchaseResultModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel step for step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(paymentSessionId)
        parcel.writeString(checkoutUrl)
        if (basketMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read.
            parcel.writeInt(basketMessages!!.size)
            for (i in 0 until basketMessages!!.size) {
                parcel.writeParcelable(basketMessages!![i], flags)
            }
        }
        parcel.writeString(bookingReference)
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId!!)
        }
        parcel.writeParcelable(googlePaySetModel, flags)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null without
        // using !!.
        val at = analytics
        if (at == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            at.writeToParcel(parcel, flags)
        }
    }
}
