/*
 * Holds one booking set's ticket lists, contact details, addons and date bounds as read from JSON
 * through Gson's SerializedName keys, and passes them between Android components as a Parcelable.
 * The two update overloads merge a freshly fetched Attributes into the stored one, each in its own
 * way, and both finish with updateAmendedInfo, which flags tickets that some main ticket's
 * excessReference points at. expiredBookingRef produces the ExpiredBookingRefs that the second
 * update overload takes. writeToParcel and Creator.createFromParcel must visit the fields in
 * exactly the same order and format.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.Addon
import com.selridex.app.model.ExpiredBookingRefs
import com.selridex.app.model.TicketState
import app.helpers.MessageTextResolver
import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so the methods below read each one through orEmpty() or ?: and treat
 * null as empty; addons also accepts the "add-ons" key.
 */
data class Attributes(
    @SerializedName("tickets") val tickets: List<Ticket>? = listOf(),
    @SerializedName("contact-details") val contactDetails: ContactDetails? = null,
    @SerializedName(value = "addons", alternate = ["add-ons"]) val addons: List<Addon>? = listOf(),
    @SerializedName("tod-tickets") val todTickets: List<TodTicket>? = listOf(),
    @SerializedName("google-pay-tickets") val googlePayTicketsList: List<BraroFen>? = listOf(),
    @SerializedName("action-list-tickets") val actionListTicketsList: List<ActionListTicket>? = listOf(),
    @SerializedName("direct-fulfilment-tickets") val directFulfillmentTickets: List<DirectFulfillmentTicket>? = listOf(),
    @SerializedName("earliest-date") val earliest: String? = null,
    @SerializedName("latest-date") val latest: String? = null,
) : Parcelable {

  // Each list is written as a presence flag (0 = null), then its size, then its items
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Ticket items are written with their own writeToParcel and carry no class name, so Creator
    // must read them back through Ticket.CREATOR rather than readParcelable.
    if (tickets == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(tickets.size)
      for (ticket in tickets) {
        ticket.writeToParcel(out, flags)
      }
    }
    // writeParcelable stores the class name and has its own null marker, so contactDetails needs
    // no presence flag.
    out.writeParcelable(contactDetails, flags)
    if (addons == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(addons.size)
      for (addon in addons) {
        // Addons and the last three lists go through writeParcelable per item, which Creator
        // matches with readParcelable.
        out.writeParcelable(addon, flags)
      }
    }
    if (todTickets == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(todTickets.size)
      for (ticket in todTickets) {
        // TodTicket items use the same bare format as Ticket and are read back through
        // TodTicket.CREATOR.
        ticket.writeToParcel(out, flags)
      }
    }
    if (googlePayTicketsList == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(googlePayTicketsList.size)
      for (ticket in googlePayTicketsList) {
        out.writeParcelable(ticket, flags)
      }
    }
    if (actionListTicketsList == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(actionListTicketsList.size)
      for (ticket in actionListTicketsList) {
        out.writeParcelable(ticket, flags)
      }
    }
    if (directFulfillmentTickets == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(directFulfillmentTickets.size)
      for (ticket in directFulfillmentTickets) {
        out.writeParcelable(ticket, flags)
      }
    }
    // writeString accepts null, so the two dates need no flag; they are written last and Creator
    // reads them last.
    out.writeString(earliest)
    out.writeString(latest)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Merges by id. For example, stored ids [A, B] and incoming ids [B, C] give [A, B, C], where B
   * is the incoming copy. contactDetails, addons and both dates are taken from the incoming value
   * as is, so a null argument clears them.
   */
  fun update(attributes: Attributes?): Attributes {

    val fromLocalDbPartitionedTickets = tickets.orEmpty().partition { it.id in (attributes?.tickets?.map { ticket -> ticket.id } ?: listOf()) }
    // fromLocalDbPartitionedTickets.first contains tickets whose ids are already present in the new attributes, so the new ones are used.
    // fromLocalDbPartitionedTickets.second contains tickets that are not in the new attributes; they are kept.
    val updatedAttribute = copy(
        tickets = fromLocalDbPartitionedTickets.second + (attributes?.tickets ?: listOf()),
        contactDetails = attributes?.contactDetails,
        addons = attributes?.addons,
        todTickets = todTickets.orEmpty().partition { it.id in (attributes?.todTickets?.map { ticket -> ticket.id } ?: listOf()) }.second + (attributes?.todTickets ?: listOf()),
        googlePayTicketsList = googlePayTicketsList.orEmpty().partition { it.id in (attributes?.googlePayTicketsList?.map { ticket -> ticket.id } ?: listOf()) }.second + (attributes?.googlePayTicketsList ?: listOf()),
        actionListTicketsList = actionListTicketsList.orEmpty().partition { it.id in (attributes?.actionListTicketsList?.map { ticket -> ticket.id } ?: listOf()) }.second + (attributes?.actionListTicketsList ?: listOf()),
        directFulfillmentTickets = directFulfillmentTickets.orEmpty().partition { it.id in (attributes?.directFulfillmentTickets?.map { ticket -> ticket.id } ?: listOf()) }.second + (attributes?.directFulfillmentTickets ?: listOf()),
        earliest = attributes?.earliest,
        latest = attributes?.latest)

    // Amended flags are recomputed on the merged lists, because incoming tickets may carry
    // excessReference values that point at kept tickets.
    return updatedAttribute.updateAmendedInfo()
  }

  /**
   * The main tickets that have a non-empty excessReference mark their targets in both tickets and
   * todTickets; the other three lists are not touched.
   */
  fun updateAmendedInfo(): Attributes {
    val amendedBookings = tickets?.filter { it.excessReference.isNullOrEmpty().not() }
    val amendedTickets = tickets?.let { updateAmendedTickets(it, amendedBookings) }
    val amendedTodTickets = todTickets?.let { updateAmendedTickets(it, amendedBookings) }
    // The flags are set on the ticket objects themselves, not on copies, so any other list holding
    // the same objects sees them too.
    return copy(tickets = amendedTickets, todTickets = amendedTodTickets)
  }

  /**
   * Keeps only stored tickets whose booking reference is listed as expired for their type, then
   * appends every incoming ticket. For example, stored refs [R1, R2] with only R1 expired, plus
   * incoming [R3], give [R1, R3]. A null expiredBookings drops every stored ticket.
   */
  fun update(attributes: Attributes?, expiredBookings: ExpiredBookingRefs?): Attributes {
    // Arguments are positional and stop at directFulfillmentTickets, so earliest and latest take
    // their null defaults.
    val updatedAttribute = Attributes(
        tickets.orEmpty().filter { expiredBookings != null && it.bookingReference in expiredBookings.expiredTrainTickets } + (attributes?.tickets
            ?: listOf()),
        attributes?.contactDetails,
        attributes?.addons,
        todTickets.orEmpty().filter { expiredBookings != null && it.bookingReference in expiredBookings.expiredTrainTodTickets() } + (attributes?.todTickets
            ?: listOf()),
        googlePayTicketsList.orEmpty().filter { expiredBookings != null && it.bookingReference in expiredBookings.expiredGooglePayTrainTickets() } + (attributes?.googlePayTicketsList
            ?: listOf()),
        actionListTicketsList.orEmpty().filter { expiredBookings != null && it.bookingReference in expiredBookings.expiredActionListTickets() } + (attributes?.actionListTicketsList
            ?: listOf()),
        directFulfillmentTickets.orEmpty().filter { expiredBookings != null && it.bookingReference in expiredBookings.expiredDirectFulfillmentTrainTickets() } + (attributes?.directFulfillmentTickets
            ?: listOf())
    )
    return updatedAttribute.updateAmendedInfo()
  }

  /**
   * Drops every ticket, in every list, whose booking reference is in invalidBookingRefs. Null
   * lists come back empty, and the dates fall back to their null defaults.
   */
  fun removeInvalidReferences(invalidBookingRefs: List<String>): Attributes {
    val updatedTickets = tickets.orEmpty().filter { it.bookingReference !in invalidBookingRefs }
    val updatedTodTickets = todTickets.orEmpty().filter { it.bookingReference !in invalidBookingRefs }
    val updatedGooglePayTickets = googlePayTicketsList.orEmpty().filter { it.bookingReference !in invalidBookingRefs }
    val updatedActionListTickets = actionListTicketsList.orEmpty().filter { it.bookingReference !in invalidBookingRefs }
    val updatedDirectFulfillmentTickets = directFulfillmentTickets.orEmpty().filter { it.bookingReference !in invalidBookingRefs }
    return Attributes(updatedTickets, contactDetails, addons, updatedTodTickets, updatedGooglePayTickets, updatedActionListTickets, updatedDirectFulfillmentTickets)
  }

  /**
   * Concatenation order: main tickets, action list, direct fulfilment, Google Pay, then TOD.
   */
  fun getAllTickets(): List<BaseTicket> {
    return tickets.orEmpty() + actionListTicketsList.orEmpty() + directFulfillmentTickets.orEmpty() + googlePayTicketsList.orEmpty() + todTickets.orEmpty()
  }

  /**
   * For main tickets, a booking reference counts as expired only when every ticket that carries it
   * is EXPIRED and has hasExpiredLessThanOr28DaysAgo() false. expiredPeriodInDays is used only for
   * the other four lists.
   */
  fun expiredBookingRef(expiredPeriodInDays: Long): ExpiredBookingRefs {
    val expiredTrainTicketsSet: MutableSet<String> = mutableSetOf()
    val validBookingsOrWithinExpiredWindow: MutableSet<String> = mutableSetOf()
    // Tickets with a null bookingReference are skipped and appear in neither set.
    tickets?.forEach { ticket ->
      ticket.bookingReference?.let { bookingReference ->
        if (ticket.state == TicketState.EXPIRED && !ticket.hasExpiredLessThanOr28DaysAgo()) {
          expiredTrainTicketsSet.add(bookingReference)
        } else {
          validBookingsOrWithinExpiredWindow.add(bookingReference)
        }
      }
    }
    expiredTrainTicketsSet.removeAll(validBookingsOrWithinExpiredWindow) // Bookings which have atleast 1 node which is not expired -> so booked tickets

    // Each result exposes first() and second(), and these are passed to the ExpiredBookingRefs
    // constructor in the order that constructor expects.
    val expiredTodTickets = MessageTextResolver.findExpiredBookingRefs(todTickets.orEmpty(), expiredPeriodInDays)
    val expiredActionListTickets = MessageTextResolver.findExpiredBookingRefs(actionListTicketsList.orEmpty(), expiredPeriodInDays)
    val expiredGooglePayTickets = MessageTextResolver.findExpiredBookingRefs(googlePayTicketsList.orEmpty(), expiredPeriodInDays)
    val expiredDirectFulfillmentTickets = MessageTextResolver.findExpiredBookingRefs(directFulfillmentTickets.orEmpty(), expiredPeriodInDays)
    return ExpiredBookingRefs(
        expiredTrainTicketsSet,
        expiredTodTickets.first(),
        expiredTodTickets.second(),
        expiredActionListTickets.first(),
        expiredActionListTickets.second(),
        expiredGooglePayTickets.first(),
        expiredGooglePayTickets.second(),
        expiredDirectFulfillmentTickets.first(),
        expiredDirectFulfillmentTickets.second()
    )
  }

  /**
   * Same as getAllTickets but without the main tickets list.
   */
  fun computeCombinedTickets(): List<BaseTicket> {
    val combinedList = emptyList<BaseTicket>().plus(actionListTicketsList ?: emptyList())
        .plus(directFulfillmentTickets ?: emptyList()).plus(
            googlePayTicketsList ?: emptyList()
        ).plus(todTickets ?: emptyList())
    return combinedList
  }

  /**
   * Reads fields in the same order writeToParcel wrote them. A mismatch shifts every later read.
   */
  class Creator : Parcelable.Creator<Attributes> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Attributes {
      // A 0 flag restores null rather than an empty list, which keeps the null/empty distinction
      // across the parcel.
      val tickets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<Ticket>(size)
        repeat(size) { list.add(Ticket.CREATOR.createFromParcel(parcel)) }
        list
      }
      // The class loader of Attributes is used to resolve the class name that writeParcelable
      // stored.
      val contactDetails = parcel.readParcelable<ContactDetails>(Attributes::class.java.classLoader)
      val addons = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<Addon?>(size)
        // readParcelable may return null, so these lists are built with nullable elements and cast
        // on return.
        repeat(size) { list.add(parcel.readParcelable(Attributes::class.java.classLoader)) }
        list
      }
      val todTickets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<TodTicket>(size)
        repeat(size) { list.add(TodTicket.CREATOR.createFromParcel(parcel)) }
        list
      }
      val googlePayTickets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<BraroFen?>(size)
        repeat(size) { list.add(parcel.readParcelable(Attributes::class.java.classLoader)) }
        list
      }
      val actionListTickets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<ActionListTicket?>(size)
        repeat(size) { list.add(parcel.readParcelable(Attributes::class.java.classLoader)) }
        list
      }
      val directFulfillmentTickets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<DirectFulfillmentTicket?>(size)
        repeat(size) { list.add(parcel.readParcelable(Attributes::class.java.classLoader)) }
        list
      }
      val earliest = parcel.readString()
      val latest = parcel.readString()
      // The unchecked casts only relabel the element type; they neither check for nor remove null
      // elements.
      return Attributes(
          tickets,
          contactDetails,
          addons as List<Addon>?,
          todTickets,
          googlePayTickets as List<BraroFen>?,
          actionListTickets as List<ActionListTicket>?,
          directFulfillmentTickets as List<DirectFulfillmentTicket>?,
          earliest,
          latest
      )
    }

    /**
     * Required by Parcelable.Creator for parceling arrays; the slots start as null.
     */
    override fun newArray(size: Int): Array<Attributes?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Attributes> = Creator()
  }
}

/**
 * Returns the same list it was given, after setting isAmended on the matching items.
 */
private fun <T : BaseTicket> updateAmendedTickets(list: List<T>, excessList: List<Ticket>?): List<T> {
    if (excessList != null) {
        for (excessTicket in excessList) {
            // find marks only the first match for each excess ticket. TOD tickets are matched by
            // bookingReference, and every other type is matched by id.
            val foundTicket = list.find {
                if (it is TodTicket) {
                    it.bookingReference == excessTicket.excessReference
                } else {
                    it.id == excessTicket.excessReference
                }
            }
            foundTicket?.let {
                it.isAmended = true
            }
        }
    }
    return list
}
