package app.wallet

import app.order.LoadedTicket

/**
 * The smartcard tickets waiting to be reported as loaded, with their attempt counts, by smartcard
 * reference.
 */
interface LoadedTicketsLocalDataSource {
    suspend fun saveLoadedTickets(loadedTickets: Map<String, LoadedTicket>?)

    suspend fun loadLoadedTickets(): Map<String, LoadedTicket>?
}
