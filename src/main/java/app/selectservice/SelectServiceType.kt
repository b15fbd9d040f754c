package app.selectservice

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled by constant name rather than ordinal, so reordering constants keeps old parcels
 * readable but renaming one breaks them.
 */
enum class SelectServiceType : Parcelable {
    /** Generic select service flow for single tickets. */
    SELECT_SERVICE_TYPE_SINGLE,

    /** Generic select service flow for open return tickets. */
    SELECT_SERVICE_TYPE_OPEN_RETURN,

    /**  The start of a multi-part journey selection process. */
    SELECT_SERVICE_TYPE_OUTBOUND,

    /** For when the selection won't need to be paired with a return ticket. */
    SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE,

    /** The end of a multi-part journey selection process (without a season). */
    SELECT_SERVICE_TYPE_RETURN,

    /** A return leg that is selected like a single ticket. */
    SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,

    /** The end of a multi-part journey selection process (with a season). */
    SELECT_SERVICE_TYPE_SEASON
    ;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay the mirror of createFromParcel: one string holding the constant name.
        out.writeString(name)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<SelectServiceType> = SelectServiceTypeCreator()
    }

    class SelectServiceTypeCreator : Parcelable.Creator<SelectServiceType> {
        override fun createFromParcel(parcel: Parcel): SelectServiceType {
            // Throws if the string is missing or does not match a constant name.
            return SelectServiceType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectServiceType?> {
            // Returns an array of nulls, as Parcelable.Creator expects, to be filled in by the
            // caller.
            return Array(size, {null})
        }
    }
}
