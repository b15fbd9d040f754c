/*
 * Three station entry modes, written to a Parcel by constant name and read back with valueOf.
 */
package journey.stations

import android.os.Parcel
import android.os.Parcelable

enum class StationEntryMode : Parcelable {

    ENTER_FROM_TO, ENTER_VIA_AVOID, DEFAULT;

    fun isEnterFromTo(): Boolean = this == ENTER_FROM_TO

    override fun describeContents(): Int {
        return 0
    }

    fun isEnterViaAvoid(): Boolean = this == ENTER_VIA_AVOID

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * Naming the companion CREATOR gives the class the static creator field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<StationEntryMode> {
        override fun createFromParcel(parcel: Parcel): StationEntryMode {
            // Throws if the stored string is null or matches no constant name.
            return StationEntryMode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StationEntryMode?> {
            return arrayOfNulls(size)
        }
    }
}
