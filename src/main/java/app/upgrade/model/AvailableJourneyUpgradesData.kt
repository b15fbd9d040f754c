/*
 * Serves as a Parcelable and Serializable wrapper for journey upgrade backend data. A parcel round
 * trip writes and reads back a single int, then builds the instance with the no-arg constructor.
 * Nothing else is read from the parcel.
 */
package app.upgrade.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.backend.SingleBackendData
import com.selridex.app.model.upgrade.AvailableJourneyUpgrades
import java.io.Serializable

class AvailableJourneyUpgradesData : SingleBackendData<AvailableJourneyUpgrades?>(), Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    // The class has no own properties; only a presence marker is written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class UpgradesCreator : Parcelable.Creator<AvailableJourneyUpgradesData?> {
        override fun createFromParcel(parcel: Parcel): AvailableJourneyUpgradesData? {
            // Reads the marker so that the parcel's position matches what writeToParcel wrote.
            parcel.readInt()
            return AvailableJourneyUpgradesData()
        }

        override fun newArray(size: Int): Array<AvailableJourneyUpgradesData?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AvailableJourneyUpgradesData?> = UpgradesCreator()
    }
}
