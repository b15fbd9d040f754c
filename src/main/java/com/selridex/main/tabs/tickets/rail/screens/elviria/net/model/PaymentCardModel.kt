package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A payment card saved with the customer's account: the agreement that pays with it, its kind,
 * its number as the backend shows it (masked), and whether it is the default card.
 */
data class PaymentCardModel(
    @SerializedName("agreement-id") val agreementId: String? = null,
    @SerializedName("card-type") val cardType: String? = null,
    @SerializedName("card-number") val cardNumber: String = "",
    @SerializedName("is-default") val isDefault: Boolean = false
) : Parcelable {

    /** The number as shown on a card row, e.g. "**** **** **** 1234". */
    val maskedCardNumber: String
        get() = "**** **** **** " + cardNumber.takeLast(4)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agreementId)
        dest.writeString(cardType)
        dest.writeString(cardNumber)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentCardModel> {
        override fun createFromParcel(source: Parcel) =
            PaymentCardModel(source.readString(), source.readString(), source.readString() ?: "", source.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<PaymentCardModel>(size)
    }
}
