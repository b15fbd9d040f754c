/*
 * A fare that carries only a departure time; it passes null, false and two empty strings to
 * UpgradeableFare for the rest.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable

class NonUpgradableFare(override val departureTime: String?) :
    UpgradeableFare(departureTime, null, false, "", "") {
    /**
     * Only departureTime is parceled, and the creator rebuilds the object from that string, so the
     * other constructor values come back from the fixed arguments above.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(departureTime)
    }

    class Creator : Parcelable.Creator<NonUpgradableFare?> {
        override fun createFromParcel(input: Parcel): NonUpgradableFare {
            return NonUpgradableFare(input.readString())
        }

        override fun newArray(size: Int): Array<NonUpgradableFare?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonUpgradableFare?> = Creator()
    }
}
