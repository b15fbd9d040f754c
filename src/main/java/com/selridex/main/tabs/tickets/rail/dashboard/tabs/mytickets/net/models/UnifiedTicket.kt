package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import app.order.DeliveryType
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketService
import kotlin.math.max

data class UnifiedTicket(
    val id: String? = null,
    val orderId: String? = null,
    val status: TicketStatus? = TicketStatus.ACTIVE,
    val state: TicketState? = null,
    val type: TicketType? = null,
    val adults: Int = 0,
    val children: Int = 0,
    val braroza: Int = 0,
    val totalPrice: Int = 0,
    val tripId: Int = 1,
    val delivery: Delivery? = null,
    val outwardService: TicketService? = null,
    val returnService: TicketService? = null,
    val refundStatusCount: RefundStatusCount? = null,
    val terms: List<String>? = null,
    val purchaseDate: String? = null,
    var hasFetchedDetails: Boolean = true,
    val originNlc: String? = null,
    val destinationNlc: String? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so these are excluded from equals, copy and toString, and
     * are not written to the parcel; they come back null after unparcelling.
     */
    var originalSearch: OriginalSearch? = null
    var garvoriaName: String? = null

    /**
     * Outward legs come first, then return legs; duplicates are kept, so an operator running both
     * directions appears twice.
     */
    fun getAllOperatorNames(): List<String> {
        val list = mutableListOf<Leg>()
        list.addAll(outwardService?.legs ?: emptyList())
        list.addAll(returnService?.legs ?: emptyList())
        return list.map { it.operatorName }
    }

    /**
     * Returns null when there is no delivery, no method, or a method not listed here.
     */
    fun getDeliveryType(): DeliveryType? = when (delivery?.method) {
        Delivery.DeliveryMethod.ETICKET -> DeliveryType.E_TICKET
        Delivery.DeliveryMethod.TOD -> DeliveryType.TOD
        Delivery.DeliveryMethod.LOAD_TO_CARD -> DeliveryType.DIRECT_FULFILMENT
        Delivery.DeliveryMethod.LOAD_AT_STATION -> DeliveryType.ACTION_LIST
        else -> null
    }

    /**
     * Also false when delivery or its method is null.
     */
    fun isTodOrETicket() = delivery?.method == Delivery.DeliveryMethod.ETICKET ||
        delivery?.method == Delivery.DeliveryMethod.TOD

    /**
     * Never below 1: with 0 adults and 0 children this still returns 1.
     */
    fun getTravellersCount() = max(1, adults + children)

    fun isSeasonOrFlexi() = type == TicketType.SEASON || type == TicketType.FLEXI

    fun isSingleOrDoubleSingle() = type == TicketType.SINGLE || type == TicketType.DOUBLE_SINGLE

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnifiedTicket> {
            // Fields must be read in exactly the order writeToParcel writes them; each nullable
            // enum or object is preceded by an int flag, 0 meaning null.
            override fun createFromParcel(parcel: Parcel): UnifiedTicket {
                return UnifiedTicket(
                    id = parcel.readString(),
                    orderId = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else TicketStatus.valueOf(parcel.readString()!!),
                    state = if (parcel.readInt() == 0) null else TicketState.valueOf(parcel.readString()!!),
                    type = if (parcel.readInt() == 0) null else TicketType.valueOf(parcel.readString()!!),
                    adults = parcel.readInt(),
                    children = parcel.readInt(),
                    braroza = parcel.readInt(),
                    totalPrice = parcel.readInt(),
                    tripId = parcel.readInt(),
                    delivery = if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
                    outwardService = if (parcel.readInt() == 0) null
                            else TicketService.CREATOR.createFromParcel(parcel),
                    returnService = if (parcel.readInt() == 0) null
                            else TicketService.CREATOR.createFromParcel(parcel),
                    refundStatusCount = if (parcel.readInt() == 0) null
                            else kotlinx.parcelize.parcelableCreator<RefundStatusCount>().createFromParcel(parcel),
                    terms = parcel.createStringArrayList(),
                    purchaseDate = parcel.readString(),
                    hasFetchedDetails = parcel.readInt() != 0,
                    originNlc = parcel.readString(),
                    destinationNlc = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnifiedTicket?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added or reordered here must be mirrored in createFromParcel, or every later field
     * reads shifted data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(orderId)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // status defaults to ACTIVE, but an explicit null is still preserved through the flag.
            out.writeString(status.name)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state.name)
        }
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeInt(adults)
        out.writeInt(children)
        out.writeInt(braroza)
        out.writeInt(totalPrice)
        out.writeInt(tripId)
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            delivery.writeToParcel(out, flags)
        }
        if (outwardService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardService.writeToParcel(out, flags)
        }
        if (returnService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnService.writeToParcel(out, flags)
        }
        if (refundStatusCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundStatusCount.writeToParcel(out, flags)
        }
        out.writeStringList(terms)
        out.writeString(purchaseDate)
        // Booleans are stored as an int; any non-zero value reads back as true.
        out.writeInt(if (hasFetchedDetails) 1 else 0)
        out.writeString(originNlc)
        out.writeString(destinationNlc)
    }
}
