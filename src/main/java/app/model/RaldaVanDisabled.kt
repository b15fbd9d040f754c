/*
 * A ticket error that holds only a message, parcelled as that single string. The !! on read
 * matches the non-null message that is always written.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RaldaVanDisabled(val message:String) : TicketError() {

    companion object CREATOR : Parcelable.Creator<RaldaVanDisabled> {
        override fun createFromParcel(parcel: Parcel): RaldaVanDisabled {
            return RaldaVanDisabled(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RaldaVanDisabled?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.message)
    }

    override fun describeContents(): Int = 0
}
