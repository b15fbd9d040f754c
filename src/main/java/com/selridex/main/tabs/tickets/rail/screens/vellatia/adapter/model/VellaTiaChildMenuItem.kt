/*
 * Holds one bike-space menu row as a title, a child type, current and maximum space counts, and
 * flags that enable the decrease and increase controls. It travels through Parcels, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model

import android.os.Parcel
import android.os.Parcelable
import app.journey.ui.BaseChildItem

data class VellaTiaChildMenuItem @JvmOverloads constructor(
        var title: String? = null,
        override var childType: Int = 0,
        var spacesCount: Int = 0,
        var maxSpacesCount: Int = 0,
        var decreaseBikeEnabled: Boolean = true,
        var increaseBikeEnabled: Boolean = true) : BaseChildItem(childType), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(childType)

        parcel.writeInt(spacesCount)
        parcel.writeInt(maxSpacesCount)

        // Booleans are written as 1 or 0. createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (decreaseBikeEnabled) 1 else 0)
        parcel.writeInt(if (increaseBikeEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VellaTiaChildMenuItem> {
        override fun createFromParcel(parcel: Parcel): VellaTiaChildMenuItem {
            // Reads fields in exactly the order writeToParcel wrote them: title, childType,
            // spacesCount, maxSpacesCount, then the two flags.
            return VellaTiaChildMenuItem(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VellaTiaChildMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}

fun recalculateDescreaseBikeEnabled(item: VellaTiaChildMenuItem) {
    // Decrease stays enabled only above one space: 1 gives false and 2 gives true. The increase
    // flag is left as it is.
    item.decreaseBikeEnabled = item.spacesCount > 1
}
