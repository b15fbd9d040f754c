/*
 * Holds a rail basket as read from JSON through the Gson field names, and derives from it costs in
 * pence, post-sales and refund states, optional add-on items, the delivery choice and smartcard
 * details. Almost every derived property reads only the first entry of basketDetailsList, through
 * basketDetails and trip, and gives null as soon as any link in that chain is missing. The class
 * also travels between Android components as a Parcelable, so writeToParcel and CREATOR must write
 * and read the same fields in the same order. The top-level formatPrice functions turn pence into
 * UK pound strings.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketAndReservationData

import com.google.gson.annotations.SerializedName

import app.constraint.AnalyticsHelper.safeLet

import java.text.NumberFormat
import java.util.Locale

data class BasketData(
    @SerializedName("basket-details")
    val basketDetailsList: List<BasketDetails>? = null,
    @SerializedName("basket-delivery")
    val basketDelivery: BasketDelivery? = null,
    @SerializedName("total-cost-pence")
    val totalCostInPence: Int? = null,
    @SerializedName("admin-fee-pence")
    val adminFeeInPence: Int? = null,
    @SerializedName("existing-ticket-total-cost-pence")
    val existingTicketTotalCostInPence: Int? = null,
    @SerializedName("total-to-pay-pence")
    val totalToPayInPence: Int? = null,
    @SerializedName("basket-watch-dog")
    val basketWatchDog: String? = null,
    @SerializedName("state")
    val basketstate: String? = null,
    @SerializedName("nectar-points-earned")
    val nectarPointsEarned: List<NectarPoint> = emptyList()
) : Parcelable {

    /**
     * Only the first details entry is used, so any further entries in basketDetailsList are
     * ignored by every property that goes through basketDetails.
     */
    val basketDetails get() = basketDetailsList?.firstOrNull()
    val trip get() = basketDetails?.trip
    /**
     * Declared in the class body, so it is outside the constructor, equals and the parcel format,
     * and each instance, including one rebuilt from a parcel, starts with null.
     */
    var journeyType: String? = null
    val reservations get() = trip?.reservationList
    /**
     * Prefers totalToPayInPence, then totalCostInPence, then 0. The result can be negative when
     * totalToPayInPence is negative, as in a refund.
     */
    val totalCost get() = this.totalToPayInPence ?: this.totalCostInPence ?: 0

    val outwardTimetableJourneyList: List<TimetableJourney>?
        get() = trip?.outwardTimetableJourneyList

    val returnTimetableJourneyList: List<TimetableJourney>?
        get() = trip?.returnTimetableJourneyList

    val firstJourney: Journey?
        get() = basketDetailsList?.firstOrNull()?.trip?.journeyList?.firstOrNull()

    /**
     * Adds numberOfBraroZa over all search passenger groups: null when there is no details entry
     * or group list, and 0 for an empty list.
     */
    val brarozaCount: Int?
        get() = basketDetails?.searchPassengerGroups?.sumOf { it.numberOfBraroZa }

    val ticketDifference: Int?
        get() {
            // Null when there is no existing ticket cost; otherwise the new total minus the
            // existing one, floored at 0, e.g. 5000 against 4500 gives 500 but 3000 against 4500
            // gives 0.
            return existingTicketTotalCostInPence?.let {
                (totalCostInPence ?: 0) - it
            }?.coerceAtLeast(0)
        }

    fun hasAdminFee(): Boolean = (adminFeeInPence ?: 0) > 0

    val isPostSales: Boolean
        get() {
            // All three amounts must be present; any one of them missing means the basket is not
            // treated as post-sales.
            return adminFeeInPence != null &&
                existingTicketTotalCostInPence != null &&
                totalToPayInPence != null
        }

    /**
     * singleOrNull gives null both when no committed travelcard exists and when more than one
     * does.
     */
    val addedTravelcard: BasketOptionalItem?
        get() = basketOptionalItemList?.singleOrNull {
            it.isTravelcard && it.isSelectionCommitted
        }

    val travelcard: BasketOptionalItem?
        get() = basketOptionalItemList?.singleOrNull { it.isTravelcard }

    val travelcardJourney: Journey?
        get() {
            // Returns null early if there are no optional items, no single committed travelcard,
            // or no zone list on its additional option.
            val selectedZoneCodes = basketOptionalItemList?.singleOrNull {
                it.isTravelcard && it.isSelectionCommitted
            }?.additionalOption?.zoneDetailList?.map { it.zoneCode } ?: return null

            // Picks the first journey in list order whose destinationNLC matches any of the
            // selected zone codes.
            return trip?.journeyList?.find { selectedZoneCodes.contains(it.destinationNLC) }
        }

    /**
     * filterTo builds a new mutable ArrayList on each read; it is empty when nothing matches and
     * null only when there is no item list.
     */
    val addedCaltaRenTickets: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(arrayListOf()) { it.isCaltaRen && it.isSelectionCommitted }

    val addedFirstGarteRex: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(arrayListOf()) { it.isFirstBus && it.isSelectionCommitted }

    /**
     * Unlike the two properties above, this keeps items whether or not their selection is
     * committed.
     */
    val plusAndFirstGarteRex: ArrayList<BasketOptionalItem>?
        get() = basketOptionalItemList?.filterTo(arrayListOf()) { it.isCaltaRen || it.isFirstBus }

    private val basketOptionalItemList: List<BasketOptionalItem>?
        get() = basketDetails?.basketOptionalItemList

    fun getAllPassengerInfo(): PassengerInfo? = basketDetails?.journey?.getAllPassengerInfo()

    val smartcardMasked: String?
        get() {
            return basketDelivery?.itsoSmartCardDetails?.smartcardMasked
        }

    val loadAtLocation: String?
        get() = basketDelivery?.itsoSmartCardDetails?.loadAtStation

    val discountAmount: Double?
        get() {
            // The closure subtracts its first argument from its second, so ticketCost 25.0 and
            // undiscountedCost 30.0, passed in that order, give 5.0.
            return safeLet(
                basketDetails?.ticketCost,
                basketDetails?.undiscountedCost,
                BasketDataGetDiscountAmountClosure
            )
        }

    /**
     * Reads basketDetails.journey, while fareList reads basketDetails.trip.journey; an empty fare
     * list sums to 0 and a missing one gives null.
     */
    val totalFarePrice: Int?
        get() = basketDetails?.journey?.fareList?.sumOf { it.totalFare }

    val totalFarePricePostSales: Int?
        get() = basketDetails?.journey?.fareList?.sumOf { it.postSalesPrice }

    val fareList: List<FareData>?
        get() = basketDetails?.trip?.journey?.fareList

    /**
     * Uses totalCost, so 1234 pence shows as £12.34 and a missing total shows as £0.00.
     */
    val totalDisplayCost: String
        get() = formatPrice(this.totalCost)

    /**
     * True only for an explicit totalToPayInPence of 0; a null value or a zero totalCostInPence
     * does not count.
     */
    val isZeroCost: Boolean
        get() = this.totalToPayInPence != null && this.totalToPayInPence == 0

    /**
     * A null totalToPayInPence is read as 0, so it is not a refund.
     */
    val isRefund: Boolean
        get() = (this.totalToPayInPence ?: 0) < 0

    /**
     * A null list counts as empty.
     */
    val isEmpty
        get() = this.basketDetailsList?.isEmpty() ?: true

    /**
     * Like journeyType, held only in memory and not written to the parcel.
     */
    var ticketAndReservationData: TicketAndReservationData? = null

    /**
     * Each bankedPoints string is parsed on its own; text that is not a whole number, or is out of
     * Int range, adds 0, e.g. "150", "abc", "20" give 170.
     */
    val allNectarPoints: Int
        get() = nectarPointsEarned.sumOf { it.bankedPoints.toIntOrNull() ?: 0 }

    val selectedDeliveryOptionType: FulfilmentType?
        get() = basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName

    val selectedDeliveryOptionName: String?
        get() = basketDelivery?.selectedDeliveryOption?.displayName

    /**
     * FulfilmentType.UNKNOWN counts as no selection.
     */
    val isDeliveryOptionSelected: Boolean
        get() = selectedDeliveryOptionType != null && selectedDeliveryOptionType != FulfilmentType.UNKNOWN

    val collectionLocation: String?
        get() = basketDelivery?.selectedDeliveryOption?.collectionLocation

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag, then the size, then each BasketDetails written in place without a class name,
        // so the reader must know the element type.
        if (basketDetailsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(basketDetailsList.size)
            for (details in basketDetailsList) {
                details.writeToParcel(out, flags)
            }
        }
        if (basketDelivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            basketDelivery.writeToParcel(out, flags)
        }
        if (totalCostInPence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalCostInPence)
        }
        if (adminFeeInPence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adminFeeInPence)
        }
        if (existingTicketTotalCostInPence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(existingTicketTotalCostInPence)
        }
        if (totalToPayInPence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalToPayInPence)
        }
        // writeString carries null itself, so these two strings need no presence flag.
        out.writeString(basketWatchDog)
        out.writeString(basketstate)
        out.writeInt(nectarPointsEarned.size)
        for (point in nectarPointsEarned) {
            // writeParcelable also records the class name, which readParcelable uses to find the
            // matching creator.
            out.writeParcelable(point, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketData> = object : Parcelable.Creator<BasketData> {
            override fun createFromParcel(parcel: Parcel): BasketData {
                // Kotlin evaluates these arguments left to right, which makes the reads follow the
                // exact order used in writeToParcel; reordering either side shifts every later
                // value.
                return BasketData(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val list = ArrayList<BasketDetails>()
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            list.add(BasketDetails.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else BasketDelivery.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    run {
                        val count = parcel.readInt()
                        val list = ArrayList<NectarPoint?>(count)
                        for (i in 0 until count) {
                            // The class loader is needed to resolve the class name stored by
                            // writeParcelable.
                            list += parcel.readParcelable<NectarPoint>(BasketData::class.java.classLoader)
                        }
                        // readParcelable returns a nullable type; the cast gives the constructor
                        // the non-null list type it declares.
                        @Suppress("UNCHECKED_CAST")
                        list as List<NectarPoint>
                    }
                )
            }

            // Required by Parcelable.Creator; it returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<BasketData?> = arrayOfNulls(size)
        }
    }
}

private const val DOUBLE_CURRENCY_DIVISOR = 100

private const val INT_CURRENCY_DIVISOR = 100.0

/**
 * A Double divided by 100 stays a Double, e.g. 1234.0 formats as £12.34.
 */
fun formatPrice(fare: Double): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(fare / DOUBLE_CURRENCY_DIVISOR)
}

/**
 * Dividing by 100.0 avoids integer division, so 1234 gives 12.34 rather than 12 before formatting.
 */
fun formatPrice(fare: Int): String {
    return NumberFormat.getCurrencyInstance(Locale.UK).format(fare / INT_CURRENCY_DIVISOR)
}

/** A cost in pence as the basket shows it, e.g. 1234 as £12.34. */
fun Int.toFormattedCost(): String = formatPrice(this)
