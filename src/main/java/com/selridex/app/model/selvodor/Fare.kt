/*
 * Fare models a fare that Gson builds from JSON keys and that Android passes between components as
 * a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Each nullable nested object is preceded by an int presence flag, so adding or reordering a
 * field means changing both methods together. Derived properties prefer the post-sales price over
 * the base price. The companion picks the cheapest of several fare groups by summed base price.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.provider.model.FareClassType
import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties take part in the generated equals, hashCode and toString, and only
 * they are parcelled.
 */
data class Fare(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("nectar-points")
    var nectarPoints: Int = 0,
    @SerializedName("fare-class")
    var fareClass: String? = null,
    @SerializedName("fare-name")
    var fareName: String? = null,
    @SerializedName("fare-description")
    var fareDescription: String? = null,
    @SerializedName("route-code")
    var routeCode: String? = null,
    @SerializedName("route-description")
    var routeDescription: String? = null,
    @SerializedName("fare-type")
    var fareType: String? = null,
    @SerializedName("applied-braroza")
    var appliedBraroza: List<AppliedGarvoria>? = null,
    @SerializedName("fare-origin")
    var fareOrigin: String? = null,
    @SerializedName("fare-origin-nlc")
    var fareOriginNlc: String? = null,
    @SerializedName("fare-destination")
    var fareDestination: String? = null,
    @SerializedName("fare-destination-nlc")
    var fareDestinationNlc: String? = null,
    @SerializedName("fare-permitted-locations")
    var farePermittedLocations: List<String>? = null,
    @SerializedName("is-promo-service")
    var isPromoService: Boolean = false,
    @SerializedName("season-info")
    var seasonInfo: SeasonInfo? = null,
    @SerializedName("is-smartcard-fare")
    var isSmartCardFare: Boolean = false,
    @SerializedName("post-sales")
    var postSales: PostSalesDetails? = null,
) : Parcelable {

    /**
     * These body properties are not written to the parcel or carried over by the no-argument
     * copy(), so after unparcelling they fall back to false and null.
     */
    var isReturn: Boolean = false
    var transientFareClass: FareClassType? = null

    val hasNectarPoints: Boolean
        get() = nectarPoints > 0

    /**
     * A present post-sales block overrides the base price even when its own price is 0.0; with no
     * block the base price is used.
     */
    val displayPrice: Double
        get() = postSales?.price ?: price

    val isTotalToPay: Boolean
        get() = postSales?.isTotalToPay ?: false

    /**
     * Follows displayPrice, so a post-sales price of -5.0 makes this true even if the base price
     * is 30.0; a price of exactly zero is not a refund.
     */
    val isRefund: Boolean
        get() = displayPrice < 0

    /**
     * Case-insensitive substring match, so "fl1" anywhere in the type counts; a null fareType
     * gives false.
     */
    fun isFlexiType(): Boolean = fareType?.contains("FL1", true) == true

    /**
     * Case-insensitive prefix match, so "advance single" qualifies but "Off-Peak Advance" does
     * not; a null name gives false.
     */
    fun isAdvanceFare(): Boolean = fareName?.startsWith("Advance", true) == true

    /**
     * Arguments are read positionally in writeToParcel's order: nine strings and numbers, then the
     * braroza block, four strings, the permitted list, then flag-prefixed values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ArrayList<AppliedGarvoria>().also {
            // The size is read only after a non-zero presence flag, matching the flag, size, items
            // layout written below.
            val garvoriaSize = parcel.readInt()
            repeat(garvoriaSize) { _ ->
                it.add(AppliedGarvoria.CREATOR.createFromParcel(parcel))
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) SeasonInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) PostSalesDetails.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(price)
        parcel.writeInt(nectarPoints)
        parcel.writeString(fareClass)
        parcel.writeString(fareName)
        parcel.writeString(fareDescription)
        parcel.writeString(routeCode)
        parcel.writeString(routeDescription)
        parcel.writeString(fareType)
        // A 0 or 1 presence flag comes first, so a null list and an empty list survive parcelling
        // as different values; a present list is written as flag 1, its size, then each garvoria.
        if (appliedBraroza == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedBraroza!!.size)
            appliedBraroza!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(fareOrigin)
        parcel.writeString(fareOriginNlc)
        parcel.writeString(fareDestination)
        parcel.writeString(fareDestinationNlc)
        // Paired with createStringArrayList in the reader, so a null list comes back as null and
        // an empty list comes back empty.
        parcel.writeStringList(farePermittedLocations)
        // Booleans are stored as 0 or 1 ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (isPromoService) 1 else 0)
        if (seasonInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seasonInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSmartCardFare) 1 else 0)
        if (postSales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postSales!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // All constructor fields are carried over; braroza, permitted locations, season info and post-sales are copied deeply.
    fun copy(): Fare = Fare(
        id = id,
        price = price,
        nectarPoints = nectarPoints,
        fareClass = fareClass,
        fareName = fareName,
        fareDescription = fareDescription,
        routeCode = routeCode,
        routeDescription = routeDescription,
        fareType = fareType,
        appliedBraroza = appliedBraroza?.map { it.copy() }?.toMutableList(),
        fareOrigin = fareOrigin,
        fareOriginNlc = fareOriginNlc,
        fareDestination = fareDestination,
        fareDestinationNlc = fareDestinationNlc,
        farePermittedLocations = farePermittedLocations?.toMutableList(),
        isPromoService = isPromoService,
        seasonInfo = seasonInfo?.copy(),
        isSmartCardFare = isSmartCardFare,
        postSales = postSales?.let { PostSalesDetails(it.price, it.isTotalToPay) },
    )

    companion object {
        // Compares groups by the sum of base price, not displayPrice. The strict greater-than
        // check keeps the earliest group on ties. For ([10.0, 5.0], [12.0]) the sums are 15.0 and
        // 12.0, so the second group is returned. An empty group sums to 0.0, so it beats any group
        // with positive prices. Calling with no arguments returns an empty list.
        fun getMinFare(vararg fares: List<Fare>): List<Fare> {
            if (fares.isEmpty()) return emptyList()
            var minFareGroup = fares.first()
            var minValue = minFareGroup.sumByDouble { it.price }
            for (i in 1..fares.lastIndex) {
                val fareGroup = fares[i]
                val fareSum = fareGroup.sumByDouble { it.price }
                if (minValue.compareTo(fareSum) > 0) {
                    minFareGroup = fareGroup
                    minValue = fareSum
                }
            }
            return minFareGroup
        }

        // @JvmField exposes CREATOR as a static field, which is where the Android parcelling
        // framework looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<Fare> = object : Parcelable.Creator<Fare> {
            override fun createFromParcel(parcel: Parcel): Fare {
                return Fare(parcel)
            }

            override fun newArray(size: Int): Array<Fare?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the post-sales price and total-to-pay flag that displayPrice, isTotalToPay and
     * isRefund read from the enclosing fare.
     */
    class PostSalesDetails(
        @SerializedName("price")
        var price: Double = 0.0,
        @SerializedName("is-total-to-pay")
        var isTotalToPay: Boolean = false,
    ) : Parcelable {

        /**
         * Reads the double and then the 0 or 1 flag, in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(price)
            parcel.writeInt(if (isTotalToPay) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostSalesDetails> = object : Parcelable.Creator<PostSalesDetails> {
                override fun createFromParcel(parcel: Parcel): PostSalesDetails {
                    return PostSalesDetails(parcel)
                }

                override fun newArray(size: Int): Array<PostSalesDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
