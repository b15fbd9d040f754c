/*
 * Holds Google Pay configuration values. Gson reads them from JSON using the SerializedName keys,
 * and Android components pass them around as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order. If one of them is reordered without the other, values land
 * in the wrong properties.
 */
package app.googlepay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GooglePaySetModel(
    @SerializedName("allowed-card-auth-methods")
    val allowedCardAuthMethods: List<String>,

    @SerializedName("gateway-merchant-id")
    val gatewayMerchantId: String,

    @SerializedName("merchant-id")
    val merchantId: String,

    @SerializedName("merchant-name")
    val merchantName: String,

    @SerializedName("allowed-card-networks")
    val allowedCardNetworks: List<String>,

    @SerializedName("currency-code")
    val currencyCode: String,

    @SerializedName("countrycode")
    val countryCode: String,

    @SerializedName("gateway")
    val gateway: String
) : Parcelable, Serializable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GooglePaySetModel> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each !! throws if the
         * parcel held null for that list or string.
         */
        override fun createFromParcel(parcel: Parcel) = GooglePaySetModel(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Android uses newArray to allocate typed arrays when unparcelling arrays of this model.
         */
        override fun newArray(size: Int) = arrayOfNulls<GooglePaySetModel?>(size)
    }

    /**
     * The list fields use writeStringList so that createStringArrayList can read them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeStringList(allowedCardAuthMethods)
        writeString(gatewayMerchantId)
        writeString(merchantId)
        writeString(merchantName)
        writeStringList(allowedCardNetworks)
        writeString(currencyCode)
        writeString(countryCode)
        writeString(gateway)
    }
}
