/*
 * Looks up one ticket by id within a booking and returns it as an RxJava Single. When the flavour
 * uses the stored wallet, attributes come from secure storage. Otherwise they come from the first
 * value of the observe use case, mapped on the IO dispatcher. The matching ticket is then mapped
 * to a UnifiedTicket. Missing attributes, an unknown id or an unreadable ticket end the Single
 * with an error.
 */
package wallet

import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import app.config2.FlavourProvider
import app.config.DispatcherProvider
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.addon.filter.TicketAttributesMapper
import app.tickets.api.TicketAttributesApi
import wallet.usecase.ObserveTicketUseCase

internal class TicketRepositoryImpl(
    private val secureStorageManager: SecureStorageManager,
    /** The KMM wallet's use case; null where the stored wallet is used (its Koin definition is not there). */
    private val getBookingDetailsUseCase: ObserveTicketUseCase?,
    private val dispatcherProvider: DispatcherProvider,
    private val flavourProvider: FlavourProvider,
    private val walletResponseMapper: TicketAttributesMapper
) : TicketAttributesApi {
    private fun resolveTicket(ticketId: String, bookingReference: String): UnifiedTicket {
        // Either the wallet kept in secure storage or the attributes fetched for the booking
        val attributes = if (flavourProvider.usesStoredWallet()) {
             secureStorageManager.getWallet()?.toWalletData()?.attributes
        } else {
             // runBlocking holds the subscribing thread until the flow yields its first value or
             // completes.
             runBlocking { fetchAttributes(bookingReference) }
        }
        
        val attrs = attributes ?: throw IllegalStateException("Wallet not available")
        // If several tickets share the id, the first one in getAllTickets order is used.
        val base = attrs.getAllTickets().firstOrNull { it.id == ticketId }
            ?: throw IllegalArgumentException("Ticket with id=$ticketId not found.")

        return mapBaseTicket(base, attrs, flavourProvider)
            ?: throw IllegalArgumentException("Ticket with id=$ticketId could not be read.")
    }

    override suspend fun fetchAttributes(bookingReference: String): Attributes? {
        // A null use case makes this return null, and resolveTicket then fails with "Wallet not
        // available".
        return (getBookingDetailsUseCase ?: return null).observeTicket(bookingReference)
            .map { walletResponseMapper.ticketsToAttributes(it.data) }
            .flowOn(dispatcherProvider.io())
            .firstOrNull()
    }
    override fun observeTicket(
        bookingReference: String,
        ticketId: String
    ): Single<UnifiedTicket> = Single.fromCallable { resolveTicket(ticketId, bookingReference) }
}
