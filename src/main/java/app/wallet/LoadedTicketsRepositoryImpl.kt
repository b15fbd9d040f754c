/*
 * Sends a ticket to the remote purchase source and keeps a stored map of pending tickets, keyed by
 * instance id, each with an attempt count. Every send first raises that count, then a success or
 * error handler reads it to choose an analytics callback and decide whether the entry is dropped.
 * loadWalletCards resends whatever entries remain.
 */
package app.wallet

import app.client.NetworkError
import app.core.KmmLogger
import app.welvidex.events.TicketActionCallbacks
import app.order.LoadedTicket
import app.order.OrderStatus
import app.order.PutTicketResponse
import app.wallet.remote.LoadedTicketInputDto
import app.wallet.remote.LoadedTicketsResultDto
import app.wallet.LoadedTicketsLocalDataSource
import app.wallet.WalletLocalDataSource
import app.log.Logger2 as Logger
import purchase.data.PurchaseDataSource
import remote.model.RemoteResult
import wallet.WalletAccountApi

class LoadedTicketsRepositoryImpl(
    private val localDataSource: LoadedTicketsLocalDataSource,
    private val remoteDataSource: PurchaseDataSource,
    private val walletLocalDataSource: WalletLocalDataSource,
    private val crashLogger: KmmLogger,
    private val analytics: TicketActionCallbacks,
) : WalletAccountApi {

    companion object {
        /**
         * The first increment sets a count to 1, so a count above this means the ticket was sent
         * before.
         */
        const val FIRST_ATTEMPT = 1
    }

    suspend fun loadLoadedTickets(): Map<String, LoadedTicket>? = localDataSource.loadLoadedTickets()
    suspend fun saveLoadedTickets(loadedTickets: Map<String, LoadedTicket>) = localDataSource.saveLoadedTickets(loadedTickets)

    /**
     * The count rises before the request, so the handlers see 1 on a first send and 2 or more on a
     * resend.
     */
    override suspend fun getWalletAccount(bookingReference: String, ipeInstanceId: String): RemoteResult<PutTicketResponse> {
        Logger.d("[LoadedTicketsRepositoryImpl] Put ticket: $bookingReference, $ipeInstanceId")
        incrementAttempts(bookingReference, ipeInstanceId)

        val request = LoadedTicketInputDto(bookingReference, ipeInstanceId)
        return when (val response = remoteDataSource.fetchPurchase(request)) {
            is RemoteResult.Success -> {
                val orderStatus = response.data.orderStatus
                // Anything but true takes the error path with a plain Exception, which is not a
                // ClientRequestError, so the ticket stays stored for a retry.
                if (orderStatus == true) {
                    handlePutTicketSuccess(request, response)
                } else {
                    handlePutTicketError(request, RemoteResult.Error(Exception("Order Status is false")))
                }
            }

            is RemoteResult.Error -> handlePutTicketError(request, response)
        }
    }

    /**
     * Resends stored tickets in the order of the wallet's smartcard references, and each resend
     * raises that ticket's count again.
     */
    override suspend fun loadWalletCards() {
        val loadedTickets = loadLoadedTickets() ?: return
        if (loadedTickets.isEmpty()) return
        Logger.d("[LoadedTicketsRepositoryImpl] Retry loading tickets")

        // Only tickets whose id is listed by the wallet data source are retried
        walletLocalDataSource.getSmartcardReferences()
            .mapNotNull { id -> if (loadedTickets.containsKey(id)) loadedTickets[id] else null }
            .forEach { loadedTicket ->
                getWalletAccount(loadedTicket.bookingReference, loadedTicket.smartcardReference)
            }
    }

    private suspend fun handlePutTicketSuccess(
        request: LoadedTicketInputDto,
        response: RemoteResult.Success<LoadedTicketsResultDto>,
    ): RemoteResult.Success<PutTicketResponse> {
        Logger.d("[LoadedTicketsRepositoryImpl] Put ticket success")
        // Read before removeLoadedTicket, because removal makes this return 0. For example,
        // success on a second send reads 2 and fires onThird.
        val loadingAttempts = getRetryAttemptsForTicket(request.ipeInstanceId)
        if (loadingAttempts > FIRST_ATTEMPT) analytics.onThird(request.bookingReference)

        removeLoadedTicket(request)
        // The entry is already gone, so a later loadWalletCards skips this ticket.
        walletLocalDataSource.updatePurchaseStatus(request.ipeInstanceId, OrderStatus.Completed)
        return RemoteResult.Success(PutTicketResponse(response.data.orderStatus))
    }

    private suspend fun handlePutTicketError(
        request: LoadedTicketInputDto,
        response: RemoteResult.Error,
    ): RemoteResult.Error {
        // Only a ResponseError carries a status code; any other throwable logs null.
        val statusCode = (response.throwable as? NetworkError.ResponseError)?.statusCode

        val errorMessage =
            "[LoadedTicketsRepositoryImpl] putTicketWallet Failed ErrorCode= $statusCode, message= ${response.throwable.message}"
        Logger.d(errorMessage)
        crashLogger.log(errorMessage)

        return when (response.throwable) {
            is NetworkError.ClientRequestError -> {
                // A client request error drops the stored ticket, so it will not be retried; any
                // other error keeps it for loadWalletCards.
                removeLoadedTicket(request)
                if (getRetryAttemptsForTicket(request.ipeInstanceId) > FIRST_ATTEMPT) analytics.onThird(request.bookingReference)
                RemoteResult.Error(response.throwable)
            }

            else -> {
                // A first failure reads 1 and fires onFirst, while a failed resend reads 2 or more
                // and fires onSecond. The entry stays stored either way.
                val attempts = getRetryAttemptsForTicket(request.ipeInstanceId)
                if (attempts > FIRST_ATTEMPT) analytics.onSecond(request.bookingReference)
                else analytics.onFirst(request.bookingReference)

                RemoteResult.Error(response.throwable)
            }
        }
    }

    private suspend fun incrementAttempts(bookingReference: String, smartcardId: String) {
        val loadedTickets = loadLoadedTickets().orEmpty().toMutableMap()
        // getOrPut inserts a zero-count entry before the count is read, so a new id ends at 1 and
        // a stored count of 2 becomes 3. An existing entry keeps its stored booking reference.
        val loadedTicket = (loadedTickets.getOrPut(smartcardId) { LoadedTicket(bookingReference, smartcardId, 0) }).copy(
            attempts = (loadedTickets[smartcardId]?.attempts ?: 0) + 1,
        )
        loadedTickets[smartcardId] = loadedTicket
        saveLoadedTickets(loadedTickets)
    }

    private suspend fun removeLoadedTicket(request: LoadedTicketInputDto) {
        // With no stored map, nothing is written back.
        val loadedTickets = loadLoadedTickets()?.toMutableMap() ?: return
        loadedTickets.remove(request.ipeInstanceId)
        saveLoadedTickets(loadedTickets)
    }

    /**
     * Returns 0 when the map or the entry is missing.
     */
    private suspend fun getRetryAttemptsForTicket(smartCardId: String): Int = loadLoadedTickets()?.get(smartCardId)?.attempts ?: 0
}
