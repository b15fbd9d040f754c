/*
 * Pushes pending direct-fulfilment tickets to a ticket wallet service and keeps two secure-storage
 * records in step. The first is the wallet, whose direct fulfilment tickets are marked loaded on
 * success. The second is a map of loaded tickets keyed by smartcard reference, which holds the
 * tickets still to be sent and their attempt counts. prepareWallet pairs entries from both records
 * and calls addTicketToWallet for each one. That call bumps the stored attempt count on subscribe,
 * then routes the response or failure to the success or error handler. Every helper re-reads
 * storage, changes it and writes it back, so each step sees the previous one's changes.
 */
package app.wallet3

import api.AppApi
import app.reporting.CrashReporter
import app.log.Logger2
import app.ticket.analytics.PageCallback
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toLoadedTicketMap
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toSecureString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo
import com.selridex.net.models.failuresToException
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException

class TicketWalletRepositoryImpl(private val mNetworkManager: AppApi, private val secureStorageManager: SecureStorageManager,
        private val analytics: PageCallback,
        private val crashReporter: CrashReporter) : TicketWalletRepository {

    /**
     * An HttpException yields its status as text, so a 404 gives "404"; every other throwable, and
     * null, gives null.
     */
    private fun extractErrorCode(e: Throwable?) = when (e) {
        is HttpException -> {
            e.code().toString()
        }
        else -> null
    }

    /**
     * Walks the wallet's direct fulfilment tickets in order and keeps those whose smartcard
     * reference has an entry in the loaded-ticket map, returning the stored entries. If either
     * record is missing from storage, the list is empty.
     */
    private fun getPendingTickets(): List<LoadedDirectFulfilmentTicket> {
        val wallet = secureStorageManager.wallet?.toWalletData()
        val directFulfillmentTickets = wallet?.attributes?.directFulfillmentTickets

        val loadedTickets = secureStorageManager.loadedTickets?.toLoadedTicketMap()

        val list = ArrayList<LoadedDirectFulfilmentTicket>()
        directFulfillmentTickets?.forEach {
            loadedTickets?.get(it.smartcardReference)?.let { loadedTicket ->
                list.add(loadedTicket)
            }
        }
        return list
    }

    private fun handlePutTicketError(ticket: LoadedDirectFulfilmentTicket, e: Throwable?) {
        // A non-HTTP failure and a response with isOrderStatus false both end up with an empty
        // code here.
        val code = extractErrorCode(e) ?: ""
        Logger2.debug("handlePutTicketError $ticket code $code")

        crashReporter.log("putTicketWallet Failed - ErrorCode= $code, message= ${e?.message}")

        // A 4xx code such as "404" drops the ticket. A code of "500" or an empty code goes to
        // onPageError and leaves the ticket in the map, so getPendingTickets returns it again next
        // time.
        if(code.startsWith('4')) {
            // On a 4xx error the ticket is dropped, so it isn't sent again
            removeLoadedTicket(ticket)

            // Only tracked when the ticket was attempted more than once
            if (ticket.attempts > 1) {
                analytics.onPageLoaded(ticket.attempts, code)
            }
        } else {
            analytics.onPageError(ticket.attempts, code)
        }

    }

    private fun handlePutTicketSuccess(ticket: LoadedDirectFulfilmentTicket) {
        Logger2.debug("handlePutTicketSuccess $ticket")

        // Only tracked when the ticket was attempted more than once
        if (ticket.attempts > 1) {
            analytics.onPageLoaded(ticket.attempts, "")
        }

        // Removing the ticket from the loaded map and then marking the wallet entry loaded are two
        // separate storage writes.
        removeLoadedTicket(ticket)
        saveWalletTicketLoaded(ticket)
    }

    /**
     * Increments the stored copy if one exists, otherwise the passed ticket, then writes the map
     * back and copies the count onto the passed object so the handlers see it. For example, a
     * stored count of 1 becomes 2, so a later success is tracked. Nothing happens when the
     * smartcard reference is null or no map is stored.
     */
    private fun incrementLoadedTicketAttempts(ticket: LoadedDirectFulfilmentTicket) {
        Logger2.debug("incrementLoadedTicketAttempts $ticket")

        val smartcardReference = ticket.smartcardReference ?: return
        val loadedTickets = secureStorageManager.loadedTickets?.toLoadedTicketMap()
        loadedTickets?.let {
            val loadedTicket = it[smartcardReference] ?: ticket
            loadedTicket.incrementAttempts()
            it[smartcardReference] = loadedTicket
            ticket.attempts = loadedTicket.attempts

            saveLoadedTickets(it)
        }
    }

    private fun removeLoadedTicket(ticket: LoadedDirectFulfilmentTicket){
        val loadedTickets = secureStorageManager.loadedTickets?.toLoadedTicketMap()
        loadedTickets?.let {
            val smartcardReference = ticket.smartcardReference
            if(smartcardReference != null) {
                it.remove(smartcardReference)
            }

            // The map is written back even when the reference was null and nothing was removed.
            saveLoadedTickets(it)
        }
    }

    private fun saveWalletTicketLoaded(ticket: LoadedDirectFulfilmentTicket) {
        val wallet = secureStorageManager.wallet?.toWalletData()
        // Only the first entry with a matching smartcard reference is marked; with no match, the
        // wallet is saved unchanged.
        wallet?.attributes?.directFulfillmentTickets
                ?.find {
                    it.smartcardReference == ticket.smartcardReference
                }?.markAsLoaded()

        wallet?.toSecureString()?.let {
            secureStorageManager.wallet = it
        }
    }

    private fun saveLoadedTickets(loadedTickets: HashMap<String, LoadedDirectFulfilmentTicket>) {
        // A null serialised string leaves the stored value untouched.
        loadedTickets.toSecureString()?.let {
            secureStorageManager.loadedTickets = it
        }
    }

    /**
     * flatMap subscribes to every request without waiting for the one before, and each result is
     * discarded. The Completable completes once all of them finish, and one failing request ends
     * it with that error.
     */
    override fun prepareWallet(): Completable = Observable.fromIterable(getPendingTickets())
            .flatMap { addTicketToWallet(it) }
            .flatMapCompletable { Completable.complete() }

    /**
     * Each subscription counts as one attempt. The handlers are side effects only, so the response
     * and any error still reach the subscriber.
     */
    override fun addTicketToWallet(ticket: LoadedDirectFulfilmentTicket): Observable<TicketWalletResultInfo> {
        Logger2.debug("putTicketWallet $ticket")

        return mNetworkManager.getTicketWallet(TicketWalletRequestModel(ticket.bookingReference, ticket.smartcardReference))
                .failuresToException()
                .doOnSubscribe { incrementLoadedTicketAttempts(ticket) }
                .doOnNext {
                    if (it.isOrderStatus) {
                        handlePutTicketSuccess(ticket)
                    } else {
                        handlePutTicketError(ticket, null)
                    }
                }
                .doOnError { handlePutTicketError(ticket, it) }
    }
}
