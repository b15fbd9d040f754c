/*
 * Holds a token, refresh token and customer key as a Parcelable value compared field by field. The
 * three strings are written and read in the same fixed order, and RegisterResponse embeds this
 * layout at the start of its own parcel.
 */
package credentials

import android.os.Parcel
import android.os.Parcelable

/**
 * refreshToken and customerKey default to empty strings, so Credentials(token) is valid and still
 * writes three strings.
 */
class Credentials(val token: String, val refreshToken: String = "", val customerKey: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        parcel.writeString(customerKey)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false

        if (token != other.token) return false
        if (refreshToken != other.refreshToken) return false
        if (customerKey != other.customerKey) return false

        return true
    }

    /**
     * Combines the three hashes as ((token*31)+refreshToken)*31+customerKey, so equal objects
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + customerKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "Credentials(token=$token, refreshToken=$refreshToken, customerKey=$customerKey)"
    }

    companion object CREATOR : Parcelable.Creator<Credentials> {
        override fun createFromParcel(parcel: Parcel): Credentials {
            // Arguments are evaluated left to right, which matches the token, refreshToken,
            // customerKey write order.
            return Credentials(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Credentials?> {
            return arrayOfNulls(size)
        }
    }

}
