/*
 * Defines the body of a rail ticket purchase request. Gson serialises it to JSON using the
 * hyphenated names in the @SerializedName annotations, and Parcelable lets it travel inside an
 * Android Parcel. Parcelling is a pair of mirrored steps: writeToParcel writes the nine fields in
 * declaration order, and CREATOR reads them back in that same order.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseRequestModel @JvmOverloads constructor(
    @SerializedName("basket-watch-dog")
    val basketWatchDog: String,

    @SerializedName("agreed-to-terms-and-conditions")
    val isTermsAndConditionsAgreed: Boolean,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("customer-data")
    val customerData: CustomerDataModel,

    @SerializedName("payment-method")
    val paymentMethod: String,

    @SerializedName("success-url")
    val successUrl: String = "",

    @SerializedName("fail-url")
    val failUrl: String = "",

    @SerializedName("agreement-id")
    val agreementId: String? = "",

    @SerializedName("customer-device-id")
    var customerDeviceId: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PurchaseRequestModel> {
        /**
         * The boolean comes back as true for any non-zero int. The seven non-null fields are
         * asserted with !!, while agreementId and customerDeviceId stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseRequestModel {
            return PurchaseRequestModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readParcelable<CustomerDataModel>(PurchaseRequestModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the same change in createFromParcel, or
     * every later value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketWatchDog)
        // A Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isTermsAndConditionsAgreed) 1 else 0)
        parcel.writeInt(amount)
        parcel.writeParcelable(customerData, flags)
        parcel.writeString(paymentMethod)
        parcel.writeString(successUrl)
        parcel.writeString(failUrl)
        parcel.writeString(agreementId)
        parcel.writeString(customerDeviceId)
    }
}
