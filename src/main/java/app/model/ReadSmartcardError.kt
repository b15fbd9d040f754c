/*
 * A ticket error holding a message and an int named msgColor. writeToParcel stores the message and
 * then the int, and createFromParcel reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ReadSmartcardError(val message: String, val msgColor: Int) : TicketError() {

    companion object CREATOR : Parcelable.Creator<ReadSmartcardError> {
        override fun createFromParcel(parcel: Parcel): ReadSmartcardError {
            return ReadSmartcardError(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReadSmartcardError?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.message)
        out.writeInt(this.msgColor)
    }

    override fun describeContents(): Int = 0
}
