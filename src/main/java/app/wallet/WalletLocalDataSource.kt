package app.wallet

import app.booking.LegEntity
import app.booking.TicketDetailsEntity
import app.booking.TicketEntity
import app.order.OrderStatus
import app.order.TicketKey
import kotlinx.coroutines.flow.Flow

/**
 * The wallet's stored tickets (the encrypted ticket database): the rows the wallet sync writes and
 * the flows the wallet screens read.
 */
interface WalletLocalDataSource {
    fun getTicketsForBooking(bookingRef: String): Flow<List<TicketDetailsEntity>>

    suspend fun updateTicketState(ticketKey: TicketKey, isActive: Boolean)

    fun updatePurchaseStatus(smartcardReference: String, purchaseStatus: OrderStatus)

    fun getSmartcardReferences(): List<String>

    suspend fun insertTicket(ticket: TicketEntity, force: Boolean)

    suspend fun deleteAllTickets()

    suspend fun isTicketStored(ticketKey: TicketKey): Boolean

    fun getTickets(): Flow<List<TicketDetailsEntity>>

    suspend fun updateTicketWithLegs(ticket: TicketEntity, legs: List<LegEntity>)
}
