/*
 * Holds the parameters of a journey search as nullable strings plus passenger groups and season
 * options, with Gson keys for JSON and Serializable support. For passing between Android
 * components it implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, with an int presence flag before each nullable nested
 * object. Adding, removing or reordering a field therefore means changing both methods in step, or
 * later fields are read from the wrong place in the parcel.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * The class and its properties are open, yet CREATOR always builds a plain JourneyBaseParams, so a
 * subclass comes back from a parcel as the base type with only these fields. The passenger groups
 * have no default and must always be passed.
 */
open class JourneyBaseParams(
        @SerializedName("journey-type")
        open var journeyType: String? = null,
        @SerializedName("origin-nlc")
        open var originNlc: String? = null,
        @SerializedName("destination-nlc")
        open var destinationNlc: String? = null,
        @SerializedName("outward-time")
        open var outwardTime: String? = null,
        @SerializedName("outward-time-type")
        open var outwardTimeType: String? = null,
        @SerializedName("return-time")
        open var returnTime: String? = null,
        @SerializedName("return-time-type")
        open var returnTimeType: String? = null,
        @SerializedName("promo-code")
        open var promoCode: String? = null,
        @SerializedName("passenger-groups")
        open var garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>?,
        @SerializedName("season-pov")
        open var seasonTypes: SeasonTypes? = null,
        @SerializedName("via-nlc")
        open var viaNlc: String? = null,

        @SerializedName("avoid-nlc")
        open var avoidNlc: String? = null
): Parcelable, Serializable {

    /**
     * Zero, as no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.journeyType)
        out.writeString(this.originNlc)
        out.writeString(this.destinationNlc)
        out.writeString(this.outwardTime)
        out.writeString(this.outwardTimeType)
        out.writeString(this.returnTime)
        out.writeString(this.returnTimeType)
        out.writeString(this.promoCode)
        // Layout for the groups is flag, count, then each group's fields; two groups write 1, 2,
        // group one and group two, while null writes only 0.
        if (garvoriaPassengerGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(garvoriaPassengerGroups!!.size)
            for (i in garvoriaPassengerGroups!!.indices) {
                // Writes each group's fields directly without a class name, which matches the
                // reader calling the group creator directly.
                garvoriaPassengerGroups!![i].writeToParcel(out, flags)
            }
        }
        // Same presence flag scheme as the garvoria groups; the reader checks for nonzero rather
        // than exactly 1.
        if(seasonTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested fields follow the flag inline, so SeasonTypes.CREATOR must read exactly
            // what this writes.
            this.seasonTypes?.writeToParcel(out, flags)
        }
        // Written last, so read last by the two trailing readString calls.
        out.writeString(this.viaNlc)
        out.writeString(this.avoidNlc)
    }


    companion object CREATOR : Parcelable.Creator<JourneyBaseParams> {

        override fun createFromParcel(parcel: Parcel): JourneyBaseParams {
            val journeyType = parcel.readString()
            val originNlc = parcel.readString()
            val destinationNlc = parcel.readString()
            val outwardTime = parcel.readString()
            val outwardTimeType = parcel.readString()
            val returnTime = parcel.readString()
            val returnTimeType = parcel.readString()
            val promoCode = parcel.readString()
            // Presence flag for the groups; any nonzero value means a count follows.
            val optionalGroupSize = parcel.readInt()
            val garvoriaPassengerGroups: Array<GarvoriaPassengerGroups>? =
                if (optionalGroupSize == 0) {
                    null
                } else {
                    // Reads the count once, then calls the creator once per element in index
                    // order, each call consuming one group's fields.
                    Array(parcel.readInt()) {
                        parcelableCreator<GarvoriaPassengerGroups>().createFromParcel(
                            parcel
                        )
                    }
                }
            // Arguments evaluate left to right, so the season flag, the season fields and the two
            // trailing strings are read here in the order writeToParcel wrote them.
            return JourneyBaseParams(
                    journeyType,
                    originNlc,
                    destinationNlc,
                    outwardTime,
                    outwardTimeType,
                    returnTime,
                    returnTimeType,
                    promoCode,
                    garvoriaPassengerGroups,
                    if (parcel.readInt() != 0) {
                        SeasonTypes.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Used by the platform to build typed arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<JourneyBaseParams?> = arrayOfNulls(size)
    }

}
