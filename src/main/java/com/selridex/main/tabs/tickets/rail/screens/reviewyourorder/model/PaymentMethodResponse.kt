/*
 * Holds a Gson-parsed list of payment methods and an optional previous one, on top of
 * BaseRefreshResponse, and makes it parcelable. Each method goes through PaymentMethod's own
 * parcel code, so both layouts must change together.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

data class PaymentMethodResponse(
    @SerializedName("payment-methods") val paymentMethodList: List<PaymentMethod>,
    @SerializedName("previous-payment-method") val previousPaymentMethod: PaymentMethod?
) : BaseRefreshResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentMethodResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodResponse {
            // The count written first sizes the list and sets how many methods to read; with a
            // count of 3, three methods are read before the previous-method flag.
            val count = parcel.readInt()
            return PaymentMethodResponse(
                ArrayList<PaymentMethod>(count).apply {
                    for (i in 0 until count) {
                        add(PaymentMethod.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethodList.size)
        paymentMethodList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Uses the same 1/0 presence flag as the card in PaymentMethod.
        previousPaymentMethod?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
