/*
 * Holds the backend's reply to a refund confirmation, with both flags null when the JSON leaves
 * them out, and carries it through a parcel.
 */
package app.backenddata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmRefundData(
  @SerializedName("success") val isSuccessful: Boolean? = null,
  @SerializedName("automatic") val automatic: Boolean? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Each flag becomes a presence int and, only when present, a value int: null writes 0, true
   * writes 1 then 1, false writes 1 then 0; createFromParcel reads the pairs in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    isSuccessful?.run {
      dest.writeInt(1)
      dest.writeInt(if (this) 1 else 0)
    } ?: dest.writeInt(0)
    automatic?.run {
      dest.writeInt(1)
      dest.writeInt(if (this) 1 else 0)
    } ?: dest.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ConfirmRefundData> {
      override fun createFromParcel(source: Parcel) = ConfirmRefundData(
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
      )

      override fun newArray(size: Int): Array<ConfirmRefundData?> = arrayOfNulls(size)
    }
  }
}
