/*
 * Holds the list of payment cards mapped by Gson from the payment-cards key, and flattens it into
 * a Parcel as a count followed by each card's own parcel data.
 */
package com.selridex.app.model.paymentcards

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.google.gson.annotations.SerializedName

data class PaymentCards(
    @SerializedName("payment-cards")
    val paymentCards: List<PaymentCardModel>
) : Parcelable {
    // Count followed by each card written directly, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PaymentCardModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror the Parcel constructor: two cards produce the int 2 then two card records, and
     * an empty list writes just 0, which reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentCards.size)
        for (model in paymentCards) {
            model.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentCards> {
        override fun createFromParcel(parcel: Parcel): PaymentCards {
            return PaymentCards(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCards?> {
            return arrayOfNulls(size)
        }
    }
}
