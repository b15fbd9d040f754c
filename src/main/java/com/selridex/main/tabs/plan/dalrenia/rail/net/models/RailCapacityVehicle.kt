/*
 * Holds one rail vehicle's capacity details as parsed by Gson, with occupancy and vehicle type
 * decoded through their own adapters, and exposes them through Carriage as string and drawable
 * resource ids for display. The Carriage members derive everything from the constructor values, so
 * the object has no mutable state. Parcelling is hand-written: writeToParcel emits the fields in
 * declaration order, prefixing nullable ones with a 0/1 presence flag, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added or
 * reordered must therefore be changed in both places.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.southwesttrains.journeyplanner.R
import carriage.Counter
import tickets.list.Carriage

/**
 * Every field is nullable, and the Carriage members treat null as absent; for example, a null
 * occupancy gives no capacity text and no drawable.
 */
data class RailCapacityVehicle(
        @SerializedName("occupancy-ind")
        @JsonAdapter(OccupancyLevel.Adapter::class)
        val occupancy: OccupancyLevel? = null,

        @SerializedName("vehicle-type")
        @JsonAdapter(VehicleType.Adapter::class)
        val vehicleType: VehicleType? = null,

        @SerializedName("vehicle-key")
        val vehicleKey: String? = null,

        @SerializedName("vehicle-position")
        val vehiclePosition: Int? = null,

        @SerializedName("is-first-class")
        val isFirstClass: Boolean? = null,

        @SerializedName("is-standard-class")
        val isStandardClass: Boolean? = null,

        @SerializedName("coach-letter")
        val coachLetter: String? = null,

        @SerializedName("is-unreserved")
        val isUnreserved: Boolean? = false,

        @SerializedName("facilities")
        val facilities: List<RailCapacityFacility>? = null,

        @SerializedName("destination")
        val destination: RailCapacityDestination? = null
) : Carriage, Parcelable {

    /**
     * Maps the three known levels to string resources; any other level, such as UNKNOWN, yields
     * null, so no text is shown.
     */
    private fun getCapacityString(level: OccupancyLevel): Int? {
        return when (level) {
            OccupancyLevel.LOW -> R.string.occupancy_low
            OccupancyLevel.MEDIUM -> R.string.occupancy_medium
            OccupancyLevel.HIGH -> R.string.occupancy_high
            else -> null
        }
    }

    /**
     * Picks the icon by occupancy first and carriage position second, so MEDIUM with Counter.Back
     * gives ic_carriage_back_busy; levels other than LOW, MEDIUM and HIGH return null.
     */
    private fun getOccupancyDrawable(level: OccupancyLevel, carriageType: Counter): Int? {
        return when (level) {
            OccupancyLevel.LOW -> when (carriageType) {
                Counter.Front -> R.drawable.ic_carriage_front_available
                Counter.Middle -> R.drawable.ic_carriage_middle_available
                Counter.Back -> R.drawable.ic_carriage_back_available
                Counter.Old -> R.drawable.ic_carriage_old_available
            }

            OccupancyLevel.MEDIUM -> when (carriageType) {
                Counter.Front -> R.drawable.ic_carriage_front_busy
                Counter.Middle -> R.drawable.ic_carriage_middle_busy
                Counter.Back -> R.drawable.ic_carriage_back_busy
                Counter.Old -> R.drawable.ic_carriage_old_busy
            }

            OccupancyLevel.HIGH -> when (carriageType) {
                Counter.Front -> R.drawable.ic_carriage_front_very_busy
                Counter.Middle -> R.drawable.ic_carriage_middle_very_busy
                Counter.Back -> R.drawable.ic_carriage_back_very_busy
                Counter.Old -> R.drawable.ic_carriage_old_very_busy
            }
            else -> null
        }
    }

    /**
     * Unreserved icons depend only on position, and the when covers every Counter case, so the
     * result is never null.
     */
    private fun getUnreservedDrawable(carriageType: Counter): Int {
        return when (carriageType) {
            Counter.Front -> R.drawable.ic_carriage_front_unreserved
            Counter.Middle -> R.drawable.ic_carriage_middle_unreserved
            Counter.Back -> R.drawable.ic_carriage_back_unreserved
            Counter.Old -> R.drawable.ic_carriage_old_unreserved
        }
    }

    override val listPosition: Int?
        get() = this.vehiclePosition
    override val isOccupancyPresent: Boolean
        get() = this.occupancy != null && occupancy != OccupancyLevel.UNKNOWN
    override val isTypePowercar: Boolean
        get() = this.vehicleType == VehicleType.POWERCAR
    override val capacityText: Int?
        get() = when {
            // Unreserved takes precedence over occupancy: isUnreserved true with occupancy HIGH
            // yields occupancy_unreserved, not occupancy_high. A null isUnreserved falls through
            // to the occupancy branch.
            isUnreserved == true -> R.string.occupancy_unreserved
            occupancy != null -> getCapacityString(occupancy)
            else -> null
        }
    override val displayText: String?
        get() = this.coachLetter
    override val firstClassText: Int?
        get() = when {
            isFirstClass == true -> R.string.first_class
            else -> null
        }

    /**
     * Uses the same precedence as capacityText, so the icon and the text always describe the same
     * state.
     */
    override fun getCapacityDrawable(carriageType: Counter): Int? {
        return when {
            isUnreserved == true -> getUnreservedDrawable(carriageType)
            occupancy != null -> getOccupancyDrawable(occupancy, carriageType)
            else -> null
        }
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as an int flag: 0 for null, or 1 followed by the value. Enums
     * are written as their name and booleans as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (occupancy == null) writeInt(0) else {
                writeInt(1)
                writeString(occupancy.name)
            }
            if (vehicleType == null) writeInt(0) else {
                writeInt(1)
                writeString(vehicleType.name)
            }
            // writeString accepts null itself, so the key and the coach letter carry no flag, and
            // readString restores the null.
            writeString(vehicleKey)
            if (vehiclePosition == null) writeInt(0) else {
                writeInt(1)
                writeInt(vehiclePosition)
            }
            if (isFirstClass == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isFirstClass) 1 else 0)
            }
            if (isStandardClass == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isStandardClass) 1 else 0)
            }
            writeString(coachLetter)
            if (isUnreserved == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isUnreserved) 1 else 0)
            }
            // A list is written as the flag, then the element count, then each facility's own
            // parcel data back to back.
            if (facilities == null) writeInt(0) else {
                writeInt(1)
                writeInt(facilities.size)
                facilities.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (destination == null) writeInt(0) else {
                writeInt(1)
                destination.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RailCapacityVehicle> {
        override fun createFromParcel(source: Parcel): RailCapacityVehicle {
            // The !! holds because a flag of 1 is always followed by the enum name. valueOf throws
            // if that name no longer exists in the enum.
            val occupancy = if (source.readInt() == 0) null else OccupancyLevel.valueOf(source.readString()!!)
            val vehicleType = if (source.readInt() == 0) null else VehicleType.valueOf(source.readString()!!)
            val vehicleKey = source.readString()
            val vehiclePosition = if (source.readInt() == 0) null else source.readInt()
            // Booleans are rebuilt from the 1/0 int, so any non-zero value reads as true.
            val isFirstClass = if (source.readInt() == 0) null else source.readInt() != 0
            val isStandardClass = if (source.readInt() == 0) null else source.readInt() != 0
            val coachLetter = source.readString()
            val unreserved = if (source.readInt() == 0) null else source.readInt() != 0
            val facilities: MutableList<RailCapacityFacility>? = if (source.readInt() == 0) null
            else {
                val facilitiesSize = source.readInt()
                // Calls the facility creator once for each counted element, and each call consumes
                // that element's data in order.
                MutableList(facilitiesSize) {
                    RailCapacityFacility.CREATOR.createFromParcel(source)
                }
            }
            val destination = if (source.readInt() == 0) null else {
                RailCapacityDestination.CREATOR.createFromParcel(source)
            }
            // Arguments are positional, so several same-typed booleans and strings could be
            // swapped here without a compile error.
            return RailCapacityVehicle(occupancy, vehicleType, vehicleKey, vehiclePosition, isFirstClass,
                    isStandardClass, coachLetter, unreserved, facilities, destination)
        }

        override fun newArray(size: Int): Array<RailCapacityVehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RailCapacityVehicle> = Creator()
    }
}
