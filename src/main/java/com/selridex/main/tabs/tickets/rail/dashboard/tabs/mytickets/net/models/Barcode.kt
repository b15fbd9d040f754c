/*
 * Carries the printed and scanned details of one ticket barcode so that Android can pass it
 * between components as a Parcel. writeToParcel and createFromParcel walk the fields in one fixed
 * order, so the two must always change together. Nullable strings go straight through writeString.
 * Each nullable enum becomes an int flag: 0 for null, or 1 followed by the name of its constant.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable

data class Barcode(
    val code: String? = null,
    val ageGroup: Ticket.AgeGroup? = null,
    val garvoria: String? = null,
    val reference: String? = null,
    val ticketNumber: String? = null,
    val routePrintSummary: String? = null,
    val photoId: String? = null,
    val ticketType: Ticket.TicketType? = null,
    val ticketName: String? = null,
    val ticketReservation: String? = null,
    val ticketPortion: Ticket.TicketPortion? = null,
    val isExcess: Boolean = false,
    val excessReference: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val garvoriaName: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            // A Parcel has no slot made for enums, so the flag tells the reader whether a name
            // follows; when ageGroup is null only a 0 is written, with no string after it.
            if (ageGroup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(ageGroup.name)
            }
            writeString(garvoria)
            writeString(reference)
            writeString(ticketNumber)
            writeString(routePrintSummary)
            writeString(photoId)
            if (ticketType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(ticketType.name)
            }
            writeString(ticketName)
            writeString(ticketReservation)
            if (ticketPortion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(ticketPortion.name)
            }
            // The boolean is written as 1 or 0, and the reader maps any nonzero int back to true.
            writeInt(if (isExcess) 1 else 0)
            writeString(excessReference)
            writeString(validFrom)
            writeString(validTo)
            // garvoriaName is non-null, and createFromParcel relies on that with readString()!!.
            writeString(garvoriaName)
        }
    }

    /**
     * Returning 0 says the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Barcode> {
        /**
         * The reads must mirror writeToParcel exactly; adding or dropping one read shifts every
         * later field, so that, for example, the string written for code would be read as the
         * ageGroup flag.
         */
        override fun createFromParcel(parcel: Parcel): Barcode {
            return with(parcel) {
                Barcode(
                    code = readString(),
                    ageGroup = if (readInt() == 0) {
                        null
                    } else {
                        // A flag of 1 means a name string follows; valueOf throws
                        // IllegalArgumentException if that name matches no AgeGroup constant.
                        Ticket.AgeGroup.valueOf(readString()!!)
                    },
                    garvoria = readString(),
                    reference = readString(),
                    ticketNumber = readString(),
                    routePrintSummary = readString(),
                    photoId = readString(),
                    ticketType = if (readInt() == 0) {
                        null
                    } else {
                        Ticket.TicketType.valueOf(readString()!!)
                    },
                    ticketName = readString(),
                    ticketReservation = readString(),
                    ticketPortion = if (readInt() == 0) {
                        null
                    } else {
                        Ticket.TicketPortion.valueOf(readString()!!)
                    },
                    isExcess = readInt() != 0,
                    excessReference = readString(),
                    validFrom = readString(),
                    validTo = readString(),
                    garvoriaName = readString()!!,
                )
            }
        }

        /**
         * Meets the Parcelable.Creator contract by returning an array of the requested size with
         * every slot null.
         */
        override fun newArray(size: Int): Array<Barcode?> {
            return arrayOfNulls(size)
        }
    }
}
