/*
 * Makes a child menu row parcelable; the row pairs a CaltaRenOption with its child type and an
 * optional BusProduct. writeToParcel and createFromParcel must handle the same fields in the same
 * order.
 */
package app.weltadex

import android.os.Parcel
import android.os.Parcelable
import app.helpers.GalraRexLabels.BusProduct
import app.journey.ui.BaseChildItem

data class CaltaRenChildMenuItem(val caltaRenJourneyInfo: CaltaRenOption,
                                override var childType: Int,
                                private val itemInfoType: BusProduct?) : BaseChildItem(childType), Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeSerializable(caltaRenJourneyInfo)
    out.writeInt(childType)
    // Writes 0 for no product, or 1 followed by the enum name, which createFromParcel restores
    // with valueOf.
    if (itemInfoType == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(itemInfoType.name)
    }

  }

  companion object CREATOR : Parcelable.Creator<CaltaRenChildMenuItem> {
    override fun createFromParcel(parcel: Parcel): CaltaRenChildMenuItem =
        CaltaRenChildMenuItem(parcel.readSerializable() as CaltaRenOption,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else BusProduct.valueOf(parcel.readString()!!))

    override fun newArray(size: Int): Array<CaltaRenChildMenuItem?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

}
