/*
 * Implements wallet storage over the generated JourneyApi queries. Reads come back as flows that
 * re-emit on table changes, and writes run as single statements or transactions. Storing a ticket
 * takes two stages: insertTicket creates or replaces the row for an id, trip id and portion and
 * fills its core columns, and updateTicketWithLegs later adds the detail columns and legs.
 * updateTicketWithLegs refuses to finish when getLatestTripId returns 0. Log lines identify
 * tickets through a TicketKey built from the entity.
 */
package identity

import app.booking.JourneyApi
import app.booking.LegEntity
import app.booking.TicketDetailsEntity
import app.booking.TicketEntity
import app.order.OrderStatus
import app.order.TicketKey
import app.order.TicketPortion
import app.wallet.WalletLocalDataSource
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class WalletLocalDataSourceImpl(private val ticketQueries: JourneyApi) : WalletLocalDataSource {

    /**
     * The lookup query runs once, on the calling thread, so the id and excess-reference lists are
     * fixed when the flow is built; only the second query is observed for changes.
     */
    override fun getTicketsForBooking(bookingRef: String): Flow<List<TicketDetailsEntity>> {
        val rows = ticketQueries.getExcessRefsAndTicketIdsByBookingRef(bookingRef)
            .executeAsList()

        val ticketIds = rows
            .map { it.id }

        val excessReferences = rows
            .mapNotNull { it.excessReference } // remove nulls

        return ticketQueries.selectTicketsForBooking(bookingRef, excessReferences, ticketIds).asFlowDistinctList()
    }

    /**
     * Matches by ticket id, the key's timestamp and the portion's stored value; when no row
     * matches, nothing changes and no error is raised.
     */
    override suspend fun updateTicketState(ticketKey: TicketKey, isActive: Boolean) {
        ticketQueries.updateTicketState(
            isActive,
            ticketKey.ticketId,
            ticketKey.timestamp,
            ticketKey.ticketPortion.value
        )
    }

    override fun updatePurchaseStatus(smartcardReference: String, purchaseStatus: OrderStatus) =
        ticketQueries.updatePurchaseStatus(
            purchaseStatus.value,
            smartcardReference
        )

    /**
     * Rows without a smartcard fulfilment reference are dropped, and repeated references collapse
     * to their first occurrence, keeping query order.
     */
    override fun getSmartcardReferences(): List<String> {
        return ticketQueries.selectDirectFulfilmentReferences().executeAsList()
            .mapNotNull { it.smartcardFulfilmentReference }.distinct()
    }

    /**
     * force is written to showExtraWarning. Both statements share one transaction, so if
     * updateTicket fails, the insertOrReplace is rolled back too.
     */
    override suspend fun insertTicket(ticket: TicketEntity, force: Boolean) =
        ticketQueries.run {
            transaction {
                // These hooks run only once the transaction has ended, one for each outcome, so
                // log lines never report a half-written ticket.
                afterRollback {
                    Logger.w { "insert ticket, rollback: ${ticket.toTicketKeys()}" }
                }

                afterCommit {
                    Logger.d {
                        "insert ticket. bookingRef:${ticket.bookingReference} id:${ticket.toTicketKeys()}"
                    }
                }

                // Writes just the key columns and delivery type so that a row exists for
                // updateTicket to target by the same id, trip id and portion.
                insertOrReplace(
                    id = ticket.id,
                    tripId = ticket.tripId,
                    deliveryType = ticket.deliveryType,
                    ticketPortion = ticket.ticketPortion
                )

                updateTicket(
                    bookingReference = ticket.bookingReference,
                    originName = ticket.originName,
                    originPrintName = ticket.originPrintName,
                    originCrs = ticket.originCrs,
                    originNlc = ticket.originNlc,
                    destinationName = ticket.destinationName,
                    destinationPrintName = ticket.destinationPrintName,
                    destinationCrs = ticket.destinationCrs,
                    destinationNlc = ticket.destinationNlc,
                    ticketType = ticket.ticketTypeName,
                    ticketTypePrint = ticket.ticketTypePrintName,
                    ticketTypeCode = ticket.ticketTypeCode,
                    garvoriaDescription = ticket.garvoriaName,
                    garvoriaDescriptionPrint = ticket.garvoriaPrintName,
                    bookingTicketPrice = ticket.bookingPrice,
                    ticketPrice = ticket.ticketPrice,
                    startDate = ticket.readyToUseFrom,
                    expiryDate = ticket.readyToUseTo,
                    validDate = ticket.validFrom,
                    validToDate = ticket.validTo,
                    purchaseDate = ticket.purchasedDate,
                    ticketNumber = ticket.ticketNumber,
                    routeList = ticket.routeSummary,
                    routeListPrint = ticket.routePrintSummary,
                    purchaseStatus = ticket.purchaseStatus,
                    termsConditions = ticket.termsConditions,
                    isSeasonTicket = ticket.isSeason,
                    isAdvanceTicket = ticket.isAdvanced,
                    showExtraWarning = force,
                    isExcess = ticket.isExcess,
                    excessReference = ticket.excessReference,
                    excessInformation = ticket.excessInformation,
                    passengerDetails = ticket.passenger,
                    id = ticket.id,
                    tripId = ticket.tripId,
                    ticketPortion = ticket.ticketPortion
                )
            }
        }

    override suspend fun deleteAllTickets() = ticketQueries.deleteAllTickets()

    override suspend fun isTicketStored(ticketKey: TicketKey): Boolean {
        val exists = ticketQueries.getPostSalesActive(
            ticketKey.ticketId,
            ticketKey.timestamp,
            ticketKey.ticketPortion.value
        ).executeAsOneOrNull()
        return exists?.isPostSaleActive ?: false
    }

    /**
     * catch logs the error and then lets the flow complete normally, so collectors see no
     * exception and receive no further lists.
     */
    override fun getTickets(): Flow<List<TicketDetailsEntity>> =
        ticketQueries.getTickets().asFlowDistinctList()
            .catch {
                Logger.e("Error getting tickets from db", it)
            }

    /**
     * The detail update, the check and the leg inserts share one transaction, and
     * hasAdditionalDetails is always set to true here. When the check fails, the
     * IllegalArgumentException rolls back the detail update, fires the rollback log line and skips
     * every leg insert.
     */
    override suspend fun updateTicketWithLegs(ticket: TicketEntity, legs: List<LegEntity>) =
        ticketQueries.run {
            transaction {
                afterRollback {
                    Logger.w {
                        "insert ticket with DETAILS, rollback. id:${ticket.toTicketKeys()}"
                    }
                }

                afterCommit {
                    Logger.d {
                        "insert ticket with DETAILS. bookingRef:${ticket.bookingReference} id:${ticket.toTicketKeys()}"
                    }
                }

                // update tickets table with details fields and required properties
                updateTicketDetails(
                    bookingReference = ticket.bookingReference,
                    originName = ticket.originName,
                    originCrs = ticket.originCrs,
                    originNlc = ticket.originNlc,
                    destinationName = ticket.destinationName,
                    destinationCrs = ticket.destinationCrs,
                    destinationNlc = ticket.destinationNlc,
                    travelClass = ticket.todCollectionStationName,
                    restrictions = ticket.restrictions,
                    journeyType = ticket.journeyType,
                    barCode = ticket.barcodeValue,
                    adultsCount = ticket.adultsCount,
                    childrenCount = ticket.childrenCount,
                    smartcardNumber = ticket.smartcardNumber,
                    smartcardFulfilmentReference = ticket.smartcardFulfilmentReference,
                    smartcardCollectionLocation = ticket.smartcardCollectionLocation,
                    isPostSaleActive = ticket.isPostSaleActive,
                    refundStatus = ticket.refundStatus,
                    outwardPortion = ticket.outwardPortion,
                    returnPortion = ticket.returnPortion,
                    hasAdditionalDetails = true,
                    id = ticket.id,
                    tripId = ticket.tripId,
                    ticketPortion = ticket.ticketPortion
                )

                // Read after the detail update and inside the same transaction, so the check sees
                // the table as this transaction left it.
                val rowId = getLatestTripId()

                // 0 comes only from getLatestTripId finding no row, so this check fails only when
                // selectLatestTripId returns nothing.
                require(rowId != 0L) {
                    "Ticket did not exist in db, " +
                        "it needs to be inserted using insertWalletTicket:${ticket.toTicketKeys()}"
                }

                // insert legs data
                legs.forEach { legEntity -> insertLeg(legEntity) }
            }
        }

    /**
     * Runs synchronously on the calling thread and returns 0 when the query yields no row.
     */
    fun getLatestTripId(): Long = ticketQueries.selectLatestTripId().executeAsOneOrNull() ?: 0L

    /**
     * TicketPortion.fromValue turns the stored portion string back into the enum-like key type
     * used in log messages.
     */
    private fun TicketEntity.toTicketKeys() =
        TicketKey(id, tripId, TicketPortion.fromValue(ticketPortion))
}
