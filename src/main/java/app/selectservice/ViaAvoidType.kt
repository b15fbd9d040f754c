/*
 * Two-value mode enum that parcels itself by constant name. The creator turns the string back with
 * valueOf, which throws if the text names no constant, and a null string fails at the !! check.
 */
package app.selectservice

import android.os.Parcel
import android.os.Parcelable

enum class ViaAvoidType : Parcelable {

    /** Indicates we are selecting via locations */
    VIA_TYPE,

    /** Indicates we are selecting avoid locations */
    AVOID_TYPE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<ViaAvoidType> = ViaAvoidTypeCreator()
    }

    class ViaAvoidTypeCreator : Parcelable.Creator<ViaAvoidType> {
        override fun createFromParcel(parcel: Parcel): ViaAvoidType {
            return ViaAvoidType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViaAvoidType?> {
            return Array(size, {null})
        }
    }
}
