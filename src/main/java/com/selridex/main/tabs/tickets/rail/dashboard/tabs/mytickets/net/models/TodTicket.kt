/*
 * Holds one ticket parsed from JSON through Gson field names, and works out its validity window,
 * state, season flag and seat-reservation text from its outward, return and season blocks.
 * validFrom and validTo gather the date strings from whichever blocks are present.
 * validFromMillis, validToMillis, state, comparisonDate and the expiry check all build on those
 * two values, so they all throw when no block is present. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, with nullable lists, numbers,
 * enums and booleans preceded by a 0/1 presence int.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import app.config2.ResourceProvider
import app.order.TicketKey
import app.order.TicketPortion
import app.util2.DateUtils
import com.selridex.app.model.TicketState
import com.selridex.app.model.TodTicketType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.southwesttrains.journeyplanner.R
import java.util.ArrayList

data class TodTicket(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("booking-reference") override val bookingReference: String? = null,
    @SerializedName("fare-name") val fareName: String? = null,
    @SerializedName("journey-type") val journeyType: String? = null,
    @SerializedName("purchase-date") val purchaseDate: String? = null,
    @SerializedName("departure-location") val departureLocation: String? = null,
    @SerializedName("departure-nlc") val departureNlc: String? = null,
    @SerializedName("departure-crs") val departureCrs: String? = null,
    @SerializedName("arrival-location") val arrivalLocation: String? = null,
    @SerializedName("arrival-nlc") val arrivalNlc: String? = null,
    @SerializedName("arrival-crs") val arrivalCrs: String? = null,
    @SerializedName("collect-at-location") val collectAtLocation: String? = null,
    @SerializedName("outward") val outwardInformation: TodDepartureInformation? = null,
    @SerializedName("outward-legs") val outwardLegs: List<JourneyLeg>? = null,
    @SerializedName("return") val returnInformation: TodDepartureInformation? = null,
    @SerializedName("return-legs") val returnLegs: List<JourneyLeg>? = null,
    @SerializedName("season") val seasonInformation: TodDepartureInformation? = null,
    @SerializedName("order-id") override val orderId: String? = null,
    @SerializedName("order-status") override val orderStatus: String? = null,
    @SerializedName(value = "price") val price: Int? = 0,
    @SerializedName("trip-id") val tripId: Int? = null,
    @SerializedName("adults") val adults: Int? = null,
    @SerializedName("children") val children: Int? = null,
    @SerializedName("refund-status")
    @JsonAdapter(RefundStatus.Adapter::class)
    override val refundStatus: RefundStatus? = null,
    override val bookingPrice: Long = 0,
    override val isAdrEligible: Boolean? = null,
) : BaseTicket(), Parcelable {

    // The booking reference serves as the unique id, so two tickets with the same booking
    // reference get the same uniqueId.
    override val uniqueId: String?
        get() = bookingReference

    // A null id becomes the string "null" through toString, and a missing tripId falls back to 1.
    // For example, id "A1" with no tripId gives TicketKey("A1", 1, NONE).
    override val kmmUniqueId: TicketKey
        get() = TicketKey(
            id.toString(),
            tripId?.toLong() ?: 1L,
            TicketPortion.NONE,
        )

    // Goes through validFrom, so it throws IllegalStateException when outward, return and season
    // information are all null.
    override val validFromMillis: Long
        get() = DateUtils.parseMillis(validFrom)

    override val purchasedOn: Long
        get() = DateUtils.parseMillis(purchaseDate)

    // The season valid-from date wins over the outward departure time. The result is null when
    // both are absent.
    val earliestDepartureTime: String?
        get() = seasonInformation?.validFromDate ?: outwardInformation?.departureTime

    // A direction adds a line only when it has exactly one leg, so null, empty or multi-leg lists
    // add nothing. prependIndent puts the short direction label before each line of the leg's
    // text. If only outward has a single leg with text "S", the result is "<outward_short> S". The
    // result is null, not "", when neither direction adds anything.
    fun getOutwardAndReturnSeatReservationDisplayString(resourceProvider: ResourceProvider): String? =
        listOf(
            outwardLegs?.takeIf { outwardLegs -> outwardLegs.size == 1 }
                ?.firstOrNull()
                ?.getJourneyLegSeatReservationDisplayString(resourceProvider)
                ?.let { it.prependIndent("${resourceProvider.getString(R.string.outward_short)} ") },
            returnLegs?.takeIf { returnLegs -> returnLegs.size == 1 }
                ?.firstOrNull()
                ?.getJourneyLegSeatReservationDisplayString(resourceProvider)
                ?.let { it.prependIndent("${resourceProvider.getString(R.string.return_short)} ") },
        ).filterNotNull()
            .joinToString("\n")
            .takeIf { result -> result.isNotEmpty() }

    override val state: TicketState
        get() {
            // Combines the validity window with the status parsed from orderStatus. Both millis
            // getters can throw when no information block exists.
            return TicketUtils.getTicketState(
                validFromMillis,
                validToMillis,
                TicketUtils.getTicketStatus(orderStatus),
            )
        }

    // First of the known valid-from dates, ordered case-insensitively as strings
    val validFrom: String
        get() {
            // Each information property is a val, so the let blocks smart-cast it to non-null and
            // can read its date directly.
            return mutableListOf<String>().apply {
                outwardInformation?.let {
                    add(outwardInformation.validFromDate)
                }
                returnInformation?.let {
                    add(returnInformation.validFromDate)
                }

                seasonInformation?.let {
                    add(seasonInformation.validFromDate)
                }
            }.run {
                // Callers of validFrom and everything derived from it must expect this exception
                // when all three blocks are null.
                if (isEmpty()) throw IllegalStateException("Unknown valid from date")
                // Sorting is lexical, so index 0 is the earliest date only when every string uses
                // the same zero-padded format.
                sortWith(String.CASE_INSENSITIVE_ORDER)
                this[0]
            }
        }

    // Last of the known valid-to dates, ordered case-insensitively as strings
    val validTo: String
        get() {
            // Collects the valid-to dates the same way validFrom collects the valid-from dates.
            return mutableListOf<String>().apply {
                outwardInformation?.let {
                    add(outwardInformation.validToDate)
                }
                returnInformation?.let {
                    add(returnInformation.validToDate)
                }

                seasonInformation?.let {
                    add(seasonInformation.validToDate)
                }
            }.run {
                if (isEmpty()) throw IllegalStateException("Unknown valid to date")
                sortWith(String.CASE_INSENSITIVE_ORDER)
                // After the lexical sort, the last element is taken as the latest end date.
                this[size - 1]
            }
        }

    override val validToMillis: Long
        get() {
            // Season end dates go through DateUtils.toUtc before conversion to epoch millis. Other
            // tickets convert the parsed value as it is.
            return with(DateUtils.parseDateTime(validTo)) {
                DateUtils.toEpochMillis(if (isSeason) DateUtils.toUtc(this) else this)
            }
        }

    override fun hasExpiredLessThanOr28DaysAgo(): Boolean {
        // Expiry is measured from validTo, so it throws under the same condition as validTo.
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(validTo))
    }

    override val isSeason: Boolean
        get() {
            // The match is case-insensitive, so "SEASON" and "season" both count. A null or empty
            // journeyType means the ticket is not a season ticket.
            return journeyType?.isNotEmpty() == true && journeyType.equals(TodTicketType.SEASON.paramName, true)
        }

    // Season tickets compare by their end date and all other tickets by their start date. Either
    // branch can throw like validTo and validFrom.
    val comparisonDate: String
        get() =
            when {
                isSeason -> validTo
                else -> validFrom
            }

    fun hasOrderId(): Boolean {
        // Null and empty are both treated as having no order id.
        return orderId?.isNotEmpty() == true
    }

    fun hasOrderStatus(): Boolean {
        return orderStatus?.isNotEmpty() == true
    }

    // Returns 0 because the ticket carries no file descriptors in its parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
    // a field needs the same change in both places, or every later value is read misaligned.
    class Creator : Parcelable.Creator<TodTicket> {
        override fun createFromParcel(parcel: Parcel): TodTicket = TodTicket(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<TodDepartureInformation>(TodTicket::class.java.classLoader),
            when {
                // A 0 flag means the list was null. Otherwise a count follows, then that many
                // legs, each read inline by JourneyLeg.CREATOR.
                parcel.readInt() == 0 -> null
                else -> ArrayList<JourneyLeg>().apply {
                    repeat(parcel.readInt()) {
                        add(JourneyLeg.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readParcelable<TodDepartureInformation>(TodTicket::class.java.classLoader),
            when {
                parcel.readInt() == 0 -> null
                else -> ArrayList<JourneyLeg>().apply {
                    repeat(parcel.readInt()) {
                        add(JourneyLeg.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readParcelable<TodDepartureInformation>(TodTicket::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            when {
                // Each of price, tripId, adults and children is a presence flag followed by the
                // value. A null price read here stays null; the constructor default of 0 does not
                // apply.
                parcel.readInt() == 0 -> null
                else -> parcel.readInt()
            },
            when {
                parcel.readInt() == 0 -> null
                else -> parcel.readInt()
            },
            when {
                parcel.readInt() == 0 -> null
                else -> parcel.readInt()
            },
            when {
                parcel.readInt() == 0 -> null
                else -> parcel.readInt()
            },
            when {
                // The enum comes back by name with valueOf, matching the name written by
                // writeToParcel.
                parcel.readInt() == 0 -> null
                else -> RefundStatus.valueOf(parcel.readString()!!)
            },
            parcel.readLong(),
            when {
                // isAdrEligible is a presence flag followed by 1 for true or 0 for false.
                parcel.readInt() == 0 -> null
                else -> parcel.readInt() != 0
            },
        )

        /**
         * Returns an array of nulls of the requested size, for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<TodTicket>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodTicket> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(bookingReference)
        out.writeString(fareName)
        out.writeString(journeyType)
        out.writeString(purchaseDate)
        out.writeString(departureLocation)
        out.writeString(departureNlc)
        out.writeString(departureCrs)
        out.writeString(arrivalLocation)
        out.writeString(arrivalNlc)
        out.writeString(arrivalCrs)
        out.writeString(collectAtLocation)
        // writeParcelable records a null itself, so readParcelable with TodTicket's class loader
        // gives back null without an extra flag.
        out.writeParcelable(outwardInformation, flags)
        // Legs are written inline with writeToParcel and not writeParcelable, so no class name
        // goes into the parcel. The read side must call JourneyLeg.CREATOR directly.
        if (outwardLegs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outwardLegs.size)
            outwardLegs.forEach { JourneyLeg -> JourneyLeg.writeToParcel(out, flags) }
        }
        out.writeParcelable(returnInformation, flags)
        if (returnLegs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(returnLegs.size)
            returnLegs.forEach { JourneyLeg -> JourneyLeg.writeToParcel(out, flags) }
        }
        out.writeParcelable(seasonInformation, flags)
        out.writeString(orderId)
        out.writeString(orderStatus)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        if (tripId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tripId)
        }
        if (adults == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adults)
        }
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(children)
        }
        if (refundStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum name is written so valueOf can restore it. Renaming an enum constant breaks
            // reading parcels written before the rename.
            out.writeString(refundStatus.name)
        }
        // bookingPrice is non-null, so it is written without a presence flag.
        out.writeLong(bookingPrice)
        if (isAdrEligible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Parcel has no nullable boolean, so the value is stored as an int after its presence
            // flag.
            out.writeInt(if (isAdrEligible) 1 else 0)
        }
    }
}
