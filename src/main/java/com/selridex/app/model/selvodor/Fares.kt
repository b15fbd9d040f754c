/*
 * Groups fares into standard, standard premium and first class lists, filled by Gson from
 * hyphenated JSON keys, and derives sorted views, availability flags and the cheapest premium
 * upgrade from them. Derived values are recomputed on each access, so they follow any reassignment
 * of the var lists. For parceling, each list is written as a count followed by its fares, and the
 * creator reads the three lists back in the same fixed order.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.passenger.format.formatPoundsDouble
import util.combine as combineNullable

data class Fares(
    @SerializedName("standard-class")
    var standardClass: List<Fare> = listOf(),
    @SerializedName("standard-premium")
    var standardPremium: List<Fare> = listOf(),
    @SerializedName("first-class")
    var firstClass: List<Fare> = listOf()
) : Parcelable {

    /**
     * A plain copy() would share the three lists with this object, so each list is rebuilt with
     * copy() of every Fare.
     */
    fun deepCopy(): Fares {
        return copy(
            standardClass = standardClass.map { it.copy() },
            standardPremium = standardPremium.map { it.copy() },
            firstClass = firstClass.map { it.copy() }
        )
    }

    /**
     * Sorted by price on every call; the getters below take firstOrNull() of these to find the
     * cheapest fare, or null when the list is empty.
     */
    val standardClassSortedByPrice get() = standardClass.sortedBy { it.price }

    val standardPremiumSortedByPrice get() = standardPremium.sortedBy { it.price }

    val firstClassSortedByPrice get() = firstClass.sortedBy { it.price }

    // Difference between the cheapest standard premium and the cheapest standard fare, null if either is missing
    val stdToStdPremiumUpgradePrice get() =
        standardClassSortedByPrice.firstOrNull()?.displayPrice.combineNullable(
            standardPremiumSortedByPrice.firstOrNull()?.displayPrice
        ) { standardPrice, premiumStdPrice -> premiumStdPrice - standardPrice }

    fun getAllFares() = standardClass + standardPremium + firstClass
    val hasFirstClass get() = firstClass.isNotEmpty()
    val hasStandardClass get() = standardClass.isNotEmpty()
    val hasStandardPremiumClass get() = standardPremium.isNotEmpty()
    val hasPromoService: Boolean
        get() = standardClass.any { it?.isPromoService == true } || standardPremium.any { it?.isPromoService == true }
    /**
     * Formats the display price of the fare that sorts cheapest by price, or returns null when
     * there are no standard premium fares.
     */
    fun getMinimumStdPremiumPrice() = standardPremiumSortedByPrice.firstOrNull()?.displayPrice?.let { formatPoundsDouble(it) }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Order must match createFromParcel: for 2 standard, 0 premium and 1 first class fare the
        // parcel holds 2, fare, fare, 0, 1, fare.
        writeInt(standardClass.size)
        standardClass.forEach { it.writeToParcel(this, flags) }
        writeInt(standardPremium.size)
        standardPremium.forEach { it.writeToParcel(this, flags) }
        writeInt(firstClass.size)
        firstClass.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fares> = object : Parcelable.Creator<Fares> {
            override fun createFromParcel(source: Parcel): Fares = Fares(
                arrayListOf<Fare>().apply {
                    repeat(source.readInt()) {
                        add(Fare.CREATOR.createFromParcel(source))
                    }
                },
                arrayListOf<Fare>().apply {
                    repeat(source.readInt()) {
                        add(Fare.CREATOR.createFromParcel(source))
                    }
                },
                arrayListOf<Fare>().apply {
                    repeat(source.readInt()) {
                        add(Fare.CREATOR.createFromParcel(source))
                    }
                }
            )

            override fun newArray(size: Int): Array<Fares?> = arrayOfNulls(size)
        }
    }
}
