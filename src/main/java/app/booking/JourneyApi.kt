/*
 * Declares the wallet's ticket queries and writes over Ticket.sq. Because it extends Transacter,
 * callers can group several calls into one transaction. Every read returns a Query, which the
 * caller executes or observes, while writes return nothing. The update and state calls, and
 * insertOrReplace, all take id, tripId and ticketPortion together, so these three values name one
 * ticket portion throughout.
 */
package app.booking

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The wallet's ticket queries (Ticket.sq): tickets, their legs and the lookups the wallet's local
 * data source makes; loads return live Query objects.
 */
interface JourneyApi : Transacter {
  fun getTickets(): Query<TicketDetailsEntity>

  fun insertLeg(legEntity: LegEntity)

  fun deleteAllTickets()

  /**
   * Every argument is positional; the nullable ones are written as given, so passing null stores
   * null rather than keeping the old value.
   */
  fun updateTicket(
    bookingReference: String,
    originName: String?,
    originPrintName: String?,
    originCrs: String?,
    originNlc: String?,
    destinationName: String?,
    destinationPrintName: String?,
    destinationCrs: String?,
    destinationNlc: String?,
    ticketType: String?,
    ticketTypePrint: String?,
    ticketTypeCode: String?,
    garvoriaDescription: String?,
    garvoriaDescriptionPrint: String?,
    bookingTicketPrice: Long?,
    ticketPrice: Long?,
    startDate: String?,
    expiryDate: String?,
    validDate: String?,
    validToDate: String?,
    purchaseDate: String?,
    ticketNumber: String?,
    routeList: String?,
    routeListPrint: String?,
    purchaseStatus: String?,
    termsConditions: String?,
    isSeasonTicket: Boolean?,
    isAdvanceTicket: Boolean?,
    showExtraWarning: Boolean?,
    isExcess: Boolean?,
    excessReference: String?,
    excessInformation: String?,
    passengerDetails: String?,
    id: String,
    tripId: Long,
    ticketPortion: String,
  )

  fun insertOrReplace(id: String, tripId: Long, deliveryType: String, ticketPortion: String)

  /**
   * The positional order differs from updateTicket, so arguments cannot be copied across between
   * the two calls.
   */
  fun updateTicketDetails(
    bookingReference: String,
    originName: String?,
    originCrs: String?,
    originNlc: String?,
    destinationName: String?,
    destinationCrs: String?,
    destinationNlc: String?,
    travelClass: String?,
    restrictions: String?,
    journeyType: String?,
    barCode: String?,
    adultsCount: Long?,
    childrenCount: Long?,
    smartcardNumber: String?,
    smartcardFulfilmentReference: String?,
    smartcardCollectionLocation: String?,
    isPostSaleActive: Boolean?,
    refundStatus: String?,
    outwardPortion: String?,
    returnPortion: String?,
    hasAdditionalDetails: Boolean?,
    id: String,
    tripId: Long,
    ticketPortion: String,
  )

  fun selectDirectFulfilmentReferences(): Query<SelectDirectFulfilmentReferences>

  /**
   * Changes only the post-sale flag of the portion named by id, tripId and ticketPortion;
   * getPostSalesActive reads it back for the same three keys.
   */
  fun updateTicketState(isPostSaleActive: Boolean?, id: String, tripId: Long, ticketPortion: String)

  fun getPostSalesActive(id: String, tripId: Long, ticketPortion: String): Query<GetPostSalesActive>

  /**
   * The booking reference and both collections are passed straight into one query; an empty
   * collection is still passed to it.
   */
  fun selectTicketsForBooking(
    bookingRef: String,
    excessTicketRefs: Collection<String>,
    ticketIds: Collection<String>,
  ): Query<TicketDetailsEntity>

  /**
   * Comes back as a Query, so the caller runs it to get the newest trip id, which may be absent
   * when no tickets are stored.
   */
  fun selectLatestTripId(): Query<Long>

  fun updatePurchaseStatus(purchaseStatus: String?, smartcardFulfilmentReference: String?)

  fun getExcessRefsAndTicketIdsByBookingRef(bookingRef: String): Query<GetExcessRefsAndTicketIdsByBookingRef>
}
