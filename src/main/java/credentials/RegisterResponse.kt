/*
 * Parcels the result of a register call as credentials plus a list of errors. The parcel holds the
 * Credentials strings, then an Int count, then that many RegisterError entries, and
 * createFromParcel reads them in exactly this order, so both sides must change together.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Holds status of Register Call
 */
class RegisterResponse (val credentials: Credentials,
                        val errorList: List<RegisterError>
) : Parcelable {

    /**
     * Example: with two errors the parcel holds three credential strings, the Int 2, then four
     * error strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        credentials.writeToParcel(parcel, flags)
        parcel.writeInt(errorList.size)
        errorList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterResponse) return false

        if (credentials != other.credentials) return false
        // List equality compares errors pairwise in order, so the same errors in another order are
        // not equal.
        if (errorList != other.errorList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = credentials.hashCode()
        result = 31 * result + errorList.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegisterResponse(credentials=$credentials, errorList=$errorList)"
    }

    companion object CREATOR : Parcelable.Creator<RegisterResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterResponse {
            val credentials = Credentials.CREATOR.createFromParcel(parcel)
            // The count read here decides how many RegisterError entries are read next; zero
            // yields an empty list.
            val errorListSize = parcel.readInt()
            // The count only sets the initial capacity; the list stays empty until entries are
            // added.
            val errorList = ArrayList<RegisterError>(errorListSize)
            for(i in 0 until errorListSize) {
                errorList.add(RegisterError.CREATOR.createFromParcel(parcel))
            }
            return RegisterResponse(credentials, errorList)
        }

        override fun newArray(size: Int): Array<RegisterResponse?> {
            return arrayOfNulls(size)
        }
    }

}
