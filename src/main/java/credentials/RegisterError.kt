/*
 * Holds one registration error as a title and detail string, Parcelable and compared by both
 * fields. Two strings are written and read in that order, and RegisterResponse places several of
 * these back to back in its parcel.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable

/**
 * detail is private but still takes part in equals, hashCode, toString and parcelling.
 */
class RegisterError(
        val title: String = "",
        private val detail: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(detail)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterError) return false

        if (title != other.title) return false
        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegisterError(title=$title, detail=$detail)"
    }

    companion object CREATOR : Parcelable.Creator<RegisterError> {
        override fun createFromParcel(parcel: Parcel): RegisterError {
            // Reads title first, then detail, the same order writeToParcel uses; a null string in
            // either slot makes !! throw.
            return RegisterError(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisterError?> {
            return arrayOfNulls(size)
        }
    }

}
