/*
 * Holds how a booked ticket is delivered, with collection, ITSO and barcode details, and flattens
 * it to and from an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so adding or moving a field means
 * changing both together. Strings are written directly. The status and each barcode list are first
 * preceded by a 0/1 presence flag, and each present list is then preceded by its size.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Delivery(
    val method: DeliveryMethod,
    val collectionRef: String? = null,
    val collectionStation: String? = null,
    val itsoCardNumber: String? = null,
    val itsoFulfilmentRef: String? = null,
    var itsoStatus: ItsoTicketStatus? = null,
    val outwardsBarcodes: List<Barcode>? = null,
    val returnBarcodes: List<Barcode>? = null,
) : Parcelable {

    enum class DeliveryMethod(val analyticsLabel: String) {
        LOAD_TO_CARD("load to card"),
        LOAD_AT_STATION("load at station"),
        TOD("tod"),
        ETICKET("eTicket"),
        OTHER("other"),
    }

    enum class ItsoTicketStatus {
        AVAILABLE_TO_LOAD, FULFILMENT_IN_PROGRESS, COMPLETED, FAILED_CTR_SAVE
    }

    override fun describeContents(): Int = 0

    /**
     * Example: a null status, two outward barcodes and no return barcodes write five strings, then
     * 0, then 1, 2 and both barcodes, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method.name)
        out.writeString(collectionRef)
        out.writeString(collectionStation)
        out.writeString(itsoCardNumber)
        out.writeString(itsoFulfilmentRef)
        // Each nullable value is preceded by a 0/1 flag telling whether it follows.
        if (itsoStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because itsoStatus is a var, so Kotlin cannot smart-cast it after
            // the null check.
            out.writeString(itsoStatus!!.name)
        }
        if (outwardsBarcodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardsBarcodes.size.let { size ->
                out.writeInt(size)
                outwardsBarcodes.forEach { it.writeToParcel(out, flags) }
            }
        }
        if (returnBarcodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnBarcodes.size.let { size ->
                out.writeInt(size)
                returnBarcodes.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = Creator()
    }

    class Creator : Parcelable.Creator<Delivery> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these reads consume the parcel
         * in exactly the order writeToParcel wrote it. valueOf throws for a name that matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): Delivery = Delivery(
            DeliveryMethod.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ItsoTicketStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                val list = ArrayList<Barcode>(size)
                // Reads exactly the size that was written, and each Barcode consumes its own share
                // of the parcel.
                for (i in 0 until size) {
                    list.add(Barcode.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                val list = ArrayList<Barcode>(size)
                for (i in 0 until size) {
                    list.add(Barcode.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
    }

}
