/*
 * Models the server reply to a payment-card confirmation, which is either a success payload or a
 * list of agreement errors, each of which may be null, and lets it travel in a `Parcel`. Each
 * nullable part is written as an int flag, 1 when present and 0 when null, followed by its
 * content. The list is prefixed by its size. The nested types write and read their own fields, and
 * the outer constructor reads everything back in exactly the order `writeToParcel` wrote it.
 */
package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName

/**
 * Both fields can be null; any change to one of them must be made in both `writeToParcel` and the
 * `Parcel` constructor so the two orders stay matched.
 */
data class ConfirmPaymentCardResponse(

    val data: ConfirmAgreementSuccess?,
    val cardAgreementErrors: List<ConfirmAgreementError>?

) : BaseRefreshResponse(), Parcelable {

    data class ConfirmAgreementSuccess(
        @SerializedName("added-payment-card")
        val isPaymentCardAdded: Boolean,
        @SerializedName("payment-card")
        val paymentCard: PaymentCardModel

    ) : Parcelable {
        /**
         * Reads the flag as an int (nonzero means true) and then the card through
         * `PaymentCardModel.CREATOR`, which is the same order `writeToParcel` uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            PaymentCardModel.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isPaymentCardAdded) 1 else 0)
            paymentCard.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConfirmAgreementSuccess> {
                override fun createFromParcel(parcel: Parcel): ConfirmAgreementSuccess {
                    return ConfirmAgreementSuccess(parcel)
                }

                override fun newArray(size: Int): Array<ConfirmAgreementSuccess?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ConfirmAgreementError(
        val title: String,
        val description: String

    ) : Parcelable {
        /**
         * `!!` throws if a null string was read, but `writeToParcel` only ever writes the non-null
         * `title` and `description`.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(title)
                writeString(description)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion `CREATOR` exposes the static `CREATOR` field that Android requires
         * for `Parcelable`.
         */
        companion object CREATOR : Parcelable.Creator<ConfirmAgreementError> {
            override fun createFromParcel(parcel: Parcel): ConfirmAgreementError {
                return ConfirmAgreementError(parcel)
            }

            override fun newArray(size: Int): Array<ConfirmAgreementError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For example, data present plus two errors reads as int 1, the success payload, int 1, int 2,
     * then two errors; a response with both fields null is just 0, 0.
     */
    constructor(parcel: Parcel) : this(
        data = if (parcel.readInt() == 0) {
            null
        } else {
            ConfirmAgreementSuccess(parcel)
        },
        cardAgreementErrors = if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<ConfirmAgreementError>().apply {
                // The count is read once when the range is built, so each loop pass reads only one
                // error.
                for (i in 0 until parcel.readInt()) {
                    add(ConfirmAgreementError(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }

        if (cardAgreementErrors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes right after the presence flag, so the reader knows how many errors to
            // read before anything that follows.
            parcel.writeInt(cardAgreementErrors.size)
            cardAgreementErrors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPaymentCardResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmPaymentCardResponse {
            return ConfirmPaymentCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmPaymentCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
