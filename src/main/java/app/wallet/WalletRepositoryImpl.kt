/*
 * Keeps a local ticket store in step with a remote wallet service and exposes that store as flows
 * for the UI. A wallet sync first stores the summary list of tickets and addons, then fetches
 * per-ticket details for incomplete and visible tickets, while publishing loading and error state
 * through a shared status flow. A single-booking refresh runs the same summary step and then
 * re-fetches that booking's details, retrying when the response fails validation. The last expired
 * purchase date is read before each wallet request and moved forward after it, so later requests
 * depend on what earlier ones stored. Reads combine stored tickets, cached journeys and the status
 * flow into one response.
 */
package app.wallet

import app.client.CustomerAuthStore
import co.touchlab.kermit.Logger
import app.state.DeliveryDateCalculator
import app.state.ExpiredPurchaseStore
import app.state.SessionHandle
import ticketing.JourneyRepository
import app.config.DispatcherProvider
import wallet.WalletAccountApi
import wallet.WalletApi
import app.wallet.remote.AddonDto
import app.wallet.remote.AttributesDto
import app.wallet.remote.TicketDto
import app.wallet.remote.WalletResultDto
import app.wallet.WalletLocalDataSource
import app.core.KmmLogger
import app.mapper.AddonEntityMapper
import app.mapper.DomainModelMapper
import app.mapper.TicketDtoMapper
import app.mapper.TicketEntityMapper
import app.mapper.TicketMapper
import app.order.BookingDetailsResponse
import app.order.KmmTicket
import app.order.NetworkStatus
import app.order.TicketKey
import app.booking.TicketDetailsEntity
import app.order.GetWalletResponse
import purchase.data.TicketDetailsDataSource
import remote.model.RemoteResult
import app.timer.PollingTimer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

/**
 * Implements WalletApi, writing remote results into WalletLocalDataSource and reading them back as
 * mapped KmmTicket flows.
 */
class WalletRepositoryImpl(
    private val walletRemoteDataSource: TicketDetailsDataSource,
    private val walletLocalDataSource: WalletLocalDataSource,
    private val ticketDtoMapper: TicketDtoMapper,
    private val ticketEntityMapper: DomainModelMapper,
    internal val ticketDetailsMapper: TicketMapper,
    private val addonDtoMapper: AddonEntityMapper,
    private val legEntityMapper: TicketEntityMapper,
    private val crashLogger: KmmLogger,
    private val walletUpdatedTimeConfig: SessionHandle,
    private val kmmTicketUtils: DeliveryDateCalculator,
    private val loadedTicketsRepository: WalletAccountApi,
    private val expiredTicketConfig: ExpiredPurchaseStore,
    private val authTokenProvider: CustomerAuthStore,
    private val walletNetworkStatus: MutableStateFlow<NetworkStatus> = MutableStateFlow(NetworkStatus()),
    private val dispatcherProvider: DispatcherProvider,
    private val welviDexRepository: JourneyRepository,
    private val welviDexConfig: PollingTimer,
) : WalletApi {
    /**
     * Holds the running wallet refresh so that fetchWallet can skip starting a second one while it
     * is active.
     */
    private var refreshJob: Job? = null

    /**
     * Starts a wallet refresh only when the auth token is neither null nor blank; otherwise this
     * does nothing.
     */
    override suspend fun syncWallet() {
        if (authTokenProvider.token.isNullOrBlank().not()) {
            fetchWallet()
        }
    }

    override suspend fun saveWalletItem(
        ticketKey: TicketKey,
        isPostSale: Boolean,
    ) = walletLocalDataSource.updateTicketState(ticketKey, isPostSale)

    /**
     * Clears local tickets, the journey cache and the stored last expired purchase date, and
     * pauses the session handle that getWallet reads its timestamp from.
     */
    override suspend fun clearWallet() {
        walletLocalDataSource.deleteAllTickets()
        welviDexRepository.clearCache()
        expiredTicketConfig.clearLastExpiredPurchaseDate()
        walletUpdatedTimeConfig.pause()
    }

    /**
     * Re-emits whenever the stored tickets for the booking change, wrapping the mapped list in a
     * BookingDetailsResponse.
     */
    override fun observeWalletBalance(bookingRef: String): Flow<BookingDetailsResponse> =
        walletLocalDataSource.getTicketsForBooking(bookingRef)
            .map { list -> ticketDetailsMapper.mapTickets(list) }
            .map { tickets -> BookingDetailsResponse(tickets) }

    /**
     * Reports only success or failure of the refresh; the fetched wallet data is dropped.
     */
    override suspend fun requestPasscode(bookingRef: String): RemoteResult<Unit> {
        return when (val refreshRemoteResult = doRefreshBookingDetails(bookingRef)) {
            is RemoteResult.Success -> {
                RemoteResult.Success(Unit)
            }
            is RemoteResult.Error -> RemoteResult.Error(refreshRemoteResult.throwable)
        }
    }

    /**
     * On success the answer is read back from the local store after the refresh has written it,
     * not taken from the network response.
     */
    override suspend fun getTicket(bookingRef: String): BookingDetailsResponse {
        return when (val refreshRemoteResult = doRefreshBookingDetails(bookingRef)) {
            is RemoteResult.Success -> observeWalletBalance(bookingRef).first()

            is RemoteResult.Error -> BookingDetailsResponse(throwable = refreshRemoteResult.throwable)
        }
    }

    /**
     * Emits a new response whenever the stored tickets, the journeys or the sync status change.
     */
    override fun getWallet(): Flow<GetWalletResponse> =
        combine(
            walletLocalDataSource.getTickets(),
            welviDexRepository.observeJourneys(),
            walletNetworkStatus,
        ) { dbTickets, journeys, syncStatus ->
            val journeysByBooking = journeys.groupBy {
                it.bookingReference
            }

            // Each ticket takes its eligibility from the first journey with the same booking
            // reference; with no matching journey, isAdrEligible becomes null.
            val tickets =
                ticketDetailsMapper.mapTickets(dbTickets)
                    .map { ticket ->
                        val journey = journeysByBooking[ticket.bookingReference]?.firstOrNull()
                        ticket.copy(isAdrEligible = journey?.canClaimTicket(ticket))
                    }
            GetWalletResponse(
                data = tickets,
                isLoading = syncStatus.loading,
                throwable = syncStatus.error,
                updatedTime = walletUpdatedTimeConfig.getTimestamp()
            )
        }.onStart {
            // Emits an empty loading state before the first combined value, so collectors see a
            // loading state at once.
            emit(GetWalletResponse(data = emptyList(), isLoading = true, throwable = null))
        }

    fun observeTickets(): Flow<List<KmmTicket>> {
        val localObserver = walletLocalDataSource.getTickets()
        return MappedWalletFlow(localObserver, this)
    }

    /**
     * Refreshes the whole wallet summary and then the given booking's details. The order matters:
     * summary tickets are stored before incomplete details are fetched, and the booking must
     * appear in the summary before its own details are requested.
     */
    private suspend fun doRefreshBookingDetails(bookingRef: String): RemoteResult<WalletResultDto> {
        val walletResult = walletRemoteDataSource.fetchTicketDetailsByRequest(
            expiredTicketConfig.getLastExpiredPurchaseDate()
        )

        when (walletResult) {
            is RemoteResult.Success -> {
                insertTicketsFromWallet(walletResult.data.data.attributes)
                // Passes the booking reference in, so its details are fetched along with every
                // stored ticket whose details are still missing.
                fetchIncompleteTickets(setOf(bookingRef))
                updateLastExpiredPurchasedDate()

                // A wallet response without this booking ends the refresh with
                // TicketNotFoundException, which is logged locally and sent to the crash logger.
                if (walletResult.data.containsTicketRef(bookingRef).not()) {
                    val exception = TicketNotFoundException(bookingRef)
                    Logger.e(exception.message ?: "", exception)
                    crashLogger.logThrowable(exception)
                    return RemoteResult.Error(exception)
                }
            }

            is RemoteResult.Error -> return RemoteResult.Error(walletResult.throwable)
        }

        return fetchAndSaveBookingDetailsWithRetry(bookingRef)
    }

    /**
     * Raised when a response holds no ticket for the requested booking reference; the retry in
     * fetchAndSaveBookingDetailsWithRetry also matches on it.
     */
    class TicketNotFoundException(private val bookingRef: String) :
        Throwable("Not found ticket in wallet response, with bookingRef =$bookingRef")

    class RepositoryException(cause: Throwable) : Throwable(cause)

    /**
     * Raised when a ticket of the booking is still smartcard-pending; it carries the response that
     * triggered it.
     */
    class InvalidDirectFulfilmentException(
        private val bookingRef: String,
        val walletResultDto: WalletResultDto,
    ) : Throwable("Invalid direct fulfilment tickets, with bookingRef=$bookingRef")

    /**
     * Runs the refresh in a fresh scope with a SupervisorJob, so this call returns without waiting
     * for it and the work is not cancelled with the caller's scope.
     */
    private suspend fun fetchWallet() {
        if (refreshJob?.isActive == true) return
        refreshJob =
            CoroutineScope(SupervisorJob() + dispatcherProvider.dispatcher)
                .launch {
                    walletNetworkStatus.emit(NetworkStatus(loading = true))

                    val walletResponse = walletRemoteDataSource.fetchTicketDetailsByRequest(
                        expiredTicketConfig.getLastExpiredPurchaseDate()
                    )

                    when (walletResponse) {
                        is RemoteResult.Success -> {
                            insertTicketsFromWallet(walletResponse.data.data.attributes)
                            // The returned set holds every reference whose details were just
                            // fetched; fetchActiveTickets adds it to the visible set.
                            val refs = fetchIncompleteTickets()
                            fetchWelviDexActions()
                            updateLastExpiredPurchasedDate()

                            loadedTicketsRepository.loadWalletCards()
                            walletUpdatedTimeConfig.resume()
                            // Loading is cleared here, before fetchActiveTickets runs, so
                            // collectors stop seeing a loading state while the active ticket
                            // details are still being fetched.
                            walletNetworkStatus.emit(
                                NetworkStatus(loading = false)
                            )
                            fetchActiveTickets(refs)
                        }

                        is RemoteResult.Error -> {
                            // An error caused by CancellationException is treated as a refresh
                            // replaced by a newer action, so it is neither logged to the crash
                            // logger nor published as an error.
                            val error = if (walletResponse.throwable.cause is CancellationException) {
                                logInfo("refresh wallet cancelled by new action. No errors.")
                                null
                            } else {
                                crashLogger.logThrowable(walletResponse.throwable)
                                logError("refresh wallet cancelled. Error: ${walletResponse.throwable}")
                                walletResponse.throwable
                            }
                            walletNetworkStatus
                                .emit(
                                    NetworkStatus(loading = false, error = error)
                                )
                        }
                    }
                }
    }

    /**
     * Fetches details for the union of stored tickets that pass shouldShowTicket and the given
     * references; coroutineScope does not return until every launched fetch has finished.
     */
    private suspend fun fetchActiveTickets(ticketRefs: Set<String>) {
        val activeTicketReferences =
            (fetchWalletFilteredSet() union ticketRefs)

        logDebug(
            "fetch active tickets details queue start: $activeTicketReferences"
        )
        coroutineScope {
            activeTicketReferences.forEach { ticketRef ->
                launch { fetchAndSaveTicketsDetails(ticketRef) }
            }
        }
        logDebug("fetch active tickets details queue DONE")
    }

    /**
     * Refreshes the journey account only while the polling timer is running; the coroutineScope
     * makes the caller wait for that refresh to finish.
     */
    private suspend fun fetchWelviDexActions() {
        if (welviDexConfig.isRunning()) {
            logDebug("fetch ticket actions and claims for delay repay")
            coroutineScope {
                launch { welviDexRepository.refreshAccount() }
            }
        }
    }

    /**
     * Builds the reference set as a union, so a reference appears only once; for example, stored
     * incomplete refs {A, B} and input {B, C} give {A, B, C}. Details for all of them are fetched
     * concurrently.
     */
    private suspend fun fetchIncompleteTickets(ticketRefs: Set<String> = emptySet()): Set<String> {
        val ticketReferences = (fetchIncompleteTicketsFromDb() union ticketRefs)
        logDebug("fetch incomplete tickets queue start: $ticketReferences")
        coroutineScope {
            ticketReferences.map { ticketRef ->
                async { fetchAndSaveTicketsDetails(ticketRef) }
            }
        }.awaitAll()
        logDebug("fetch incomplete tickets queue DONE")
        return ticketReferences
    }

    /**
     * A remote error is returned unchanged. If storing the details throws, the crash logger gets a
     * RepositoryException wrapper, but the returned error holds the original throwable.
     */
    private suspend fun fetchAndSaveTicketsDetails(ticketRef: String): RemoteResult<WalletResultDto> {
        val response = walletRemoteDataSource.fetchTicketDetails(ticketRef)
        return when (response) {
            is RemoteResult.Error -> response

            is RemoteResult.Success -> runCatching {
                insertTicketDetails(response.data.data.attributes)
                response
            }.getOrElse { throwable ->
                crashLogger.logThrowable(RepositoryException(throwable))
                logError("fetchAndSaveTicketsDetails failed with $throwable")
                RemoteResult.Error(throwable)
            }
        }
    }

    /**
     * Validation failures are thrown inside the flow so that retryWhen can see them. A
     * RemoteResult.Error from the fetch is emitted as is and is not retried.
     */
    private suspend fun fetchAndSaveBookingDetailsWithRetry(bookingRef: String): RemoteResult<WalletResultDto> {
        return flow {
            fetchAndSaveTicketsDetails(bookingRef).let { result ->
                if (result is RemoteResult.Success) {
                    if (result.data.hasDirectFulfilmentTicket(bookingRef)) {
                        throw InvalidDirectFulfilmentException(bookingRef, result.data)
                    }

                    if (result.data.containsTicketRef(bookingRef).not()) {
                        throw TicketNotFoundException(bookingRef)
                    }
                }
                emit(result)
            }
        }.retryWhen { cause, attempt ->
            // Retry a limited number of times when the booking's tickets fail validation
            (cause is InvalidDirectFulfilmentException || cause is TicketNotFoundException) && attempt < 2
        }
            .first()
    }

    private suspend fun fetchWalletFilteredSet(): Set<String> {
        return getFilteredListFromDb {
            shouldShowTicket(it)
        }
    }

    /**
     * Reads only the first emission of the stored tickets; if the flow ends without one, the
     * result is an empty set.
     */
    private suspend fun getFilteredListFromDb(
        predicate: (KmmTicket) -> Boolean,
    ): Set<String> {
        val tickets = observeTickets().firstOrNull()
        return (tickets?.asSequence() ?: emptySequence())
            .filter { predicate(it) }
            .map { it.reference }
            .toSet()
    }

    /**
     * Selects tickets whose details have not been fetched yet; fetchIncompleteTickets then
     * requests details for these.
     */
    private suspend fun fetchIncompleteTicketsFromDb(): Set<String> =
        getFilteredListFromDb { ticket -> ticket.hasFetchedDetails.not() }

    /**
     * Mapping failures are dropped by mapTicketDtos, and each remaining ticket is stored together
     * with its outward and return legs flattened into one list; a null leg list is skipped by
     * listOfNotNull.
     */
    private suspend fun insertTicketDetails(walletResult: AttributesDto) {
        walletResult.tickets
            .let {
                mapTicketDtos(it)
            }
            .map { ticket -> ticket.updatePostSalesStatus() }
            .let {
                it.forEach { ticket ->
                    walletLocalDataSource.updateTicketWithLegs(
                        ticket = ticketEntityMapper.toDto(ticket),
                        legs = listOfNotNull(ticket.outwardLegs, ticket.returnLegs).flatten().map { leg ->
                            legEntityMapper.toEntity(
                                leg
                            )
                        }
                    )
                }
            }
    }

    /**
     * A ticket whose reference is another ticket's excessReference is stored as post-sale active
     * and inserted with force. For example, ticket X with excessReference R1 marks the ticket with
     * reference R1.
     */
    private suspend fun insertTicketsFromWallet(walletResult: AttributesDto) {
        val excessReferences = walletResult.tickets
            .mapNotNull { it.excessReference }
            .toSet()

        mapTicketDtos(walletResult.tickets)
            .forEach { ticket ->
                val hasExcessReference = excessReferences.contains(ticket.reference)
                walletLocalDataSource.insertTicket(
                    ticket = ticketEntityMapper.toDto(ticket).copy(isPostSaleActive = hasExcessReference),
                    force = hasExcessReference
                )
            }

        // Addons go into the same ticket table, always inserted without force.
        mapAddonDtos(walletResult.addons)
            .forEach {
                walletLocalDataSource.insertTicket(
                    ticket = ticketEntityMapper.toDto(it),
                    force = false
                )
            }
    }

    /**
     * A DTO that fails to map is logged and dropped, so one bad entry does not stop the others
     * from being stored; mapTicketDtos below works the same way.
     */
    private fun mapAddonDtos(addons: List<AddonDto>): List<KmmTicket> =
        addons.mapNotNull { addon ->
            try {
                addonDtoMapper.map(addon)
            } catch (throwable: Throwable) {
                Logger.e("Error mapping AddonDto to KmmTicket", throwable)
                crashLogger.logThrowable(throwable)
                null
            }
        }

    private fun mapTicketDtos(tickets: List<TicketDto>): List<KmmTicket> =
        tickets.mapNotNull { ticket ->
            try {
                ticketDtoMapper.map(ticket)
            } catch (throwable: Throwable) {
                Logger.e("Error mapping TicketDto to KmmTicket", throwable)
                crashLogger.logThrowable(throwable)
                null
            }
        }

    /**
     * Addons are never shown. E-tickets are shown only when post-sale is active or the ticket is
     * usable. Other tickets are also shown while their details are still unfetched.
     */
    private fun shouldShowTicket(ticket: KmmTicket): Boolean =
        !ticket.isAddon && when {
            ticket.isETicket -> ticket.isPostSaleActive == true || kmmTicketUtils.isTicketUsable(ticket)

            ticket.hasFetchedDetails.not() ||
                ticket.isPostSaleActive == true ||
                kmmTicketUtils.isTicketUsable(ticket)
             -> true

            else -> false
        }

    /**
     * The stored date is changed only when a usable ticket exists; otherwise the previous value
     * stays in place.
     */
    private suspend fun updateLastExpiredPurchasedDate() {
        val date = findWelviDexTicket(observeTickets().firstOrNull() ?: emptyList())
        if (date != null) {
            expiredTicketConfig.setLastExpiredPurchaseDate(date)
        }
    }

    /**
     * Tickets are sorted by purchase date, and the first usable one supplies the value stored as
     * the last expired purchase date. If none is usable, the result is null.
     */
    private fun findWelviDexTicket(list: List<KmmTicket>) = list.asSequence()
        .sortedBy { it.purchasedDate }
        .firstOrNull { ticket ->
            kmmTicketUtils.isTicketUsable(ticket)
        }
        ?.purchasedDate

    /**
     * An active or inactive refund status decides the post-sale flag directly. Only when it is
     * null does the flag fall back to whether the ticket is already stored locally.
     */
    private suspend fun KmmTicket.updatePostSalesStatus(): KmmTicket {
        val isRailRefundActive = refundStatus?.isActive
        return if (isRailRefundActive == null) {
            val isPostSaleActive = walletLocalDataSource.isTicketStored(ticketKey)
            this.copy(isPostSaleActive = isPostSaleActive)
        } else {
            this.copy(isPostSaleActive = isRailRefundActive)
        }
    }

    /**
     * Matches on bookingReference, not on the ticket's own reference.
     */
    private fun WalletResultDto.containsTicketRef(bookingRef: String) =
        data.attributes.tickets.any { bookingRef == it.bookingReference }

    /**
     * True when at least one ticket of the booking is smartcard-pending; a booking with no tickets
     * in the response gives false.
     */
    private fun WalletResultDto.hasDirectFulfilmentTicket(bookingRef: String): Boolean {
        val tickets = data.attributes.tickets.filter { it.bookingReference == bookingRef }
        return tickets.isNotEmpty() && tickets.any { it.isSmartcardPending }
    }

    private fun logError(text: String) {
        Logger.e { text }
    }

    private fun logInfo(text: String) {
        Logger.i { text }
    }

    private fun logDebug(text: String) {
        Logger.d { text }
    }
}
