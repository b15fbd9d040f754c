/*
 * Describes one amendment reason parsed from JSON by Gson, with its title, whether an explanation
 * is mandatory, and its id, and writes these to a parcel as a string and two ints.
 */
package app.backenddata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmendmentOption(
  @SerializedName("description") val title: String,
  @SerializedName("explanation-mandatory") val explanationMandatory: Boolean = false,
  @SerializedName("id") val id: Int
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(title)
    writeInt((if (explanationMandatory) 1 else 0))
    writeInt(id)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AmendmentOption> = object : Parcelable.Creator<AmendmentOption> {
      // Reads in the order written: title, then the flag as a nonzero or zero int, then id; a null
      // title string in the parcel throws.
      override fun createFromParcel(source: Parcel): AmendmentOption = AmendmentOption(
        source.readString()!!,
        source.readInt() != 0,
        source.readInt()
      )
      override fun newArray(size: Int): Array<AmendmentOption?> = arrayOfNulls(size)
    }
  }
}
