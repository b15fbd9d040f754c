/*
 * Wraps the three-string enrollment agreement for a payment card and lets both the response and
 * the agreement pass through a Parcel. The response writes nothing of its own: its parcel form is
 * exactly the agreement's fields. Its Parcel constructor rebuilds the agreement from the same
 * position, so the two classes must stay in step.
 */
package com.selridex.app.model.paymentcards

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EnrollPaymentCardResponse (val data: EnrollAgreement) : BaseRefreshResponse(), Parcelable{
    constructor(parcel: Parcel) : this(
        EnrollAgreement(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates fully, so reading back must start at the agreement's first string with no
        // count or marker before it.
        data.writeToParcel(parcel, flags)
    }

    data class EnrollAgreement(
        @SerializedName("payment-id")
        val paymentId : String,
        @SerializedName("shop-id")
        val shopId : String,
        @SerializedName("authorization-url")
        val authorizationUrl : String
    ) : Parcelable, Serializable {
        /**
         * Reads in the order writeToParcel writes; a null string in the parcel would throw here
         * because of the non-null assertions.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentId)
            parcel.writeString(shopId)
            parcel.writeString(authorizationUrl)
        }

        companion object CREATOR : Parcelable.Creator<EnrollAgreement> {
            override fun createFromParcel(parcel: Parcel): EnrollAgreement {
                return EnrollAgreement(parcel)
            }

            override fun newArray(size: Int): Array<EnrollAgreement?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EnrollPaymentCardResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollPaymentCardResponse {
            return EnrollPaymentCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnrollPaymentCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
