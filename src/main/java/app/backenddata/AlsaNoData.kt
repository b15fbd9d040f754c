/*
 * Holds the amendment options that the backend sends under the "reasons" key and passes them
 * between Android components as a Parcelable. The parcel holds a count followed by each option as
 * AmendmentOption writes it, and CREATOR reads them back in that order.
 */
package app.backenddata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlsaNoData(
  @SerializedName("reasons") val alsaNo: ArrayList<AmendmentOption>
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(alsaNo.size)
    alsaNo.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AlsaNoData> = object : Parcelable.Creator<AlsaNoData> {
      override fun createFromParcel(source: Parcel): AlsaNoData {
        // The count read first sets how many options are read, so a count of zero gives an empty
        // list.
        val alsaNo = source.readInt().run {
          ArrayList<AmendmentOption>().apply {
            repeat(this@run) {
              add(AmendmentOption.CREATOR.createFromParcel(source))
            }
          }

        }
        return AlsaNoData(alsaNo)
      }

      override fun newArray(size: Int): Array<AlsaNoData?> = arrayOfNulls(size)
    }
  }
}
