package app.injection3

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar

data class SeasonGarvoriaState(
        val garvoria: Garvoria? = null,
        val isSelected: Boolean = false,
        val expiryDate: Calendar? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Written order is garvoria flag and garvoria, selected flag, then expiry; the creator must
     * read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A 0/1 marker precedes the garvoria so that a null card writes no further data.
            if (garvoria == null) {
                writeInt(0)
            } else {
                writeInt(1)
                garvoria.writeToParcel(this, flags)
            }
            writeInt(if (isSelected) 1 else 0)
            // expiryDate may be null and is read back with a nullable cast.
            writeSerializable(expiryDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonGarvoriaState> = SeasonGarvoriaStateCreator()
    }

    class SeasonGarvoriaStateCreator: Parcelable.Creator<SeasonGarvoriaState> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            SeasonGarvoriaState(
                if (readInt() == 0) null else Garvoria.CREATOR.createFromParcel(this),
                readInt() != 0,
                readSerializable() as Calendar?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SeasonGarvoriaState>(size)
    }

}
