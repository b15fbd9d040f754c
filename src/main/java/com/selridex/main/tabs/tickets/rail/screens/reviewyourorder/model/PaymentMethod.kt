/*
 * Holds one payment option parsed by Gson, with an optional saved card and an optional Google Pay
 * setup, and carries it across Android Parcels. Writing and reading must keep one field order: id,
 * then a card presence flag with the card, then Google Pay.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import android.os.Parcel
import android.os.Parcelable
import app.googlepay.GooglePaySetModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    val id: String,
    @SerializedName("payment-card") val defaultPaymentCard: PaymentCardModel?,
    @SerializedName("google-pay") val googlePay: GooglePaySetModel?
):
    Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PaymentCardModel.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<GooglePaySetModel>(PaymentMethod::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes 1 before the card, or a lone 0 when it is null; createFromParcel reads this flag
        // to decide whether a card follows.
        defaultPaymentCard?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(googlePay, flags)
    }
}
