/*
 * Holds the upgrade offers for one journey leg: the service plus optional standard-premium and
 * first-class fares, read by Gson from hyphenated keys. It is Parcelable and Serializable, and
 * hasUpgrades is true when at least one of the two fares is present.
 */
package com.selridex.app.model.upgrade

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.selvodor.TicketService
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableFareUpgrades(@SerializedName("service")
                                 val ticketService: TicketService? = null

                                 , @SerializedName("standard-premium")
                                 val standardPremium: UpgradeableFare? = null

                                 , @SerializedName("first-class")
                                 val firstClass: UpgradeableFare? = null

) : Parcelable, Serializable {

    fun hasUpgrades(): Boolean {
        return standardPremium != null || firstClass != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ticketService is written as an int marker, 0 for null and 1 for present, followed by its
        // own fields inline. The reader must check the marker before calling
        // TicketService.CREATOR.
        if (ticketService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ticketService.writeToParcel(out, flags)
        }
        // writeParcelable also records the class name, so readParcelable can rebuild the fare with
        // the matching creator, including a subclass such as NonUpgradableFare.
        out.writeParcelable(standardPremium, flags)
        out.writeParcelable(firstClass, flags)
    }

    class Creator : Parcelable.Creator<AvailableFareUpgrades?> {
        override fun createFromParcel(input: Parcel): AvailableFareUpgrades {
            // The reads mirror the writes: marker, service, standard-premium fare, then
            // first-class fare. The class loader lets readParcelable resolve the recorded fare
            // class.
            return AvailableFareUpgrades(
                if (input.readInt() == 0) null else TicketService.CREATOR.createFromParcel(input),
                input.readParcelable(AvailableFareUpgrades::class.java.classLoader),
                input.readParcelable(AvailableFareUpgrades::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AvailableFareUpgrades?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableFareUpgrades?> = Creator()
    }
}
