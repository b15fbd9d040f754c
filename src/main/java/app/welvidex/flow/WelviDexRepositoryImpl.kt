/*
 * Builds delay-repay links and keeps a local cache of delay-repay actions, using wallet tickets, a
 * local ticket and product store, and a remote data source. The two link methods, searchJourneys
 * and purchaseTicket, gather ticket data from local sources and build a request with
 * WelviDexMapper. They return an ErrorInfo that carries the link as its message on success, or a
 * null message and a cause on failure. refreshAccount sends bookings for wallet tickets whose end
 * (or start) time has passed. On success it resets the cache and the polling timer and stores the
 * returned actions. The observe methods wrap local flows in flow classes that are also handed this
 * repository.
 */
package app.welvidex.flow

import app.bookings.mapping.BookingActionsMapper
import app.bookings.mapping.BookingDomainMapper
import app.bookings.mapping.KmmBookingMapper
import app.claims.WelviDexClaimLinkInfo
import app.claims.WelviDexInfo
import app.claims.GetWelviDexInfoResponse as WelviDexInfoResponse
import app.claims.ErrorInfo
import app.claims.WelviDexTicketLinkInfo as TicketLinkInfo
import app.claims.WelviDexUserFriendlyError as UserFriendlyError
import app.client.NetworkError
import app.config.CurrentTimeMillisProvider
import app.core.KmmLogger
import app.welvidex.dto.WelviDexTicketDto
import app.welvidex.link.GetActionsResponseDto
import app.welvidex.link.GetLinkResponseDto as LinkResponse
import app.welvidex.request.WelviDexLinkRequestDto
import app.fenrifen.WelviDexMapper
import app.mapper.TicketMapper
import app.order.DeliveryType
import app.order.KmmTicket
import app.timer.PollingTimer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import remote.DelayRepayRemoteDataSource
import remote.model.RemoteResult
import ticketing.JourneyRepository
import tickets.repository.TicketRepository
import kotlinx.datetime.Instant
import app.wallet.WalletLocalDataSource

/**
 * Every collaborator is injected. welviDexEntitiesMapper is internal rather than private, so other
 * code in the same module can reach it through an instance.
 */
class WelviDexRepositoryImpl(
    private val walletLocalDataSource: WalletLocalDataSource,
    private val ticketDetailsEntityMapper: TicketMapper,
    private val welviDexLocalDataSource: TicketRepository,
    private val welviDexRemoteDataSource: DelayRepayRemoteDataSource,
    private val welviDexActionsRequestDtoMapper: KmmBookingMapper,
    private val welviDexActionsResponseDtoMapper: BookingActionsMapper,
    internal val welviDexEntitiesMapper: BookingDomainMapper,
    private val welviDexLinkBuilder: WelviDexMapper,
    private val welviDexConfig: PollingTimer,
    private val currentTimeProvider: CurrentTimeMillisProvider,
    private val crashLogger: KmmLogger
) : JourneyRepository {

    override suspend fun searchJourneys(claimLinkInfo: WelviDexClaimLinkInfo): ErrorInfo {
        // Only the first emission is read, so this is a snapshot of the tickets cached for the
        // claim reference, not a subscription.
        val allTickets = welviDexLocalDataSource.observeTickets(claimLinkInfo.claimReference).first()

        // Tickets whose ticketIdValue is null are dropped from the id list but stay in allTickets.
        val welviDexTicketIds = allTickets.mapNotNull { it.ticketIdValue }
        // This needs at least one cached ticket for the claim, because List.first() throws
        // NoSuchElementException on an empty list.
        val firstTicket = allTickets.first()

        // Products are looked up by ticket ids when any exist, and otherwise by the first ticket's
        // booking reference. For example, ids [null, "A"] give a lookup by ["A"], while ids [null,
        // null] fall back to the booking reference.
        val kmmTicketList = if (welviDexTicketIds.isNotEmpty()) {
            welviDexLocalDataSource.observeProductsByIds(welviDexTicketIds).first()
        } else {
            welviDexLocalDataSource.observeProducts(firstTicket.bookingReference).first()
        }

        val welviDexLinkRequestDto =
            welviDexLinkBuilder.createLinkRequest(
                claimLinkInfo,
                kmmTicketList,
                firstTicket
            )
        // The link is carried in the message field. Callers tell success from failure by a
        // non-null message.
        return when (val response = fetchWelviDexLink(welviDexLinkRequestDto)) {
            is RemoteResult.Success -> ErrorInfo(message = response.data.link)
            is RemoteResult.Error -> {
                // Only detailed backend errors become a UserFriendlyError, built from the first
                // error's title and detail. If that errors list is empty, both fields are null.
                if (response.throwable is NetworkError.BackendDetailedRequestError) {
                    val error = response.throwable.backendDetailedError.errors.firstOrNull()

                    ErrorInfo(
                        message = null,
                        cause = UserFriendlyError(
                            error?.userFriendly?.title,
                            error?.userFriendly?.detail
                        )
                    )
                } else {
                    // Any other throwable is passed through unchanged as the cause.
                    ErrorInfo(message = null, cause = response.throwable)
                }
            }
        }
    }

    override fun observeJourneys(): Flow<List<WelviDexInfo>> =
        WelviDexInfosFlow(welviDexLocalDataSource.observeAllTickets(), this)

    /**
     * clearCache also stops the polling timer, so any caller that restarts the timer must do so
     * after this call.
     */
    override suspend fun clearCache() {
        welviDexLocalDataSource.clearTickets()
        welviDexConfig.stop()
        Logger2.log("Delay Repay Actions Cache Deleted.")
    }

    override suspend fun refreshAccount() {
        // This takes a single snapshot of the mapped wallet tickets. Only tickets whose relevant
        // time lies before now are turned into bookings.
        val linkRequestActionsBody = LorsaRixMappingFlow(
            walletLocalDataSource.getTickets(),
            ticketDetailsEntityMapper
        )
            .first()
            // A ticket without an end date is judged by its validity start instead.
            .filter { (it.endDate ?: it.validFromAbsolute).isBeforeCurrentTime() }
            .let { welviDexActionsRequestDtoMapper.createBooking(it) }

        // When there is nothing to send, the method returns before any network call and leaves the
        // cache and the timer untouched.
        if (linkRequestActionsBody.bookings.isNullOrEmpty()) {
            Logger2.log("There are no available bookings for delay repay actions")
            return
        }

        // On success the order of steps matters. clearCache stops the timer, so start() must come
        // after it, and the fresh actions are saved only after the old ones are removed.
        when (val response = welviDexRemoteDataSource.submitWelviDexActions(linkRequestActionsBody)) {
            is RemoteResult.Success -> {
                clearCache() // Clear the cache before proceeding with new data.
                welviDexConfig.start()
                cacheWelviDexActions(response.data)
            }

            is RemoteResult.Error -> {
                // On failure the old cached actions are removed and the timer stays stopped, so
                // nothing from the previous state remains.
                clearCache()
                RemoteResult.Error(response.throwable)
            }
        }
    }

    override suspend fun watchTicketStatus(
        bookingRef: String,
        tripId: Int
    ): Flow<WelviDexInfoResponse> {
        val allTickets =
            WelviDexInfoMappingFlow(
                walletLocalDataSource.getTicketsForBooking(bookingRef),
                ticketDetailsEntityMapper
            ).first()

        // Trip ids are compared as Long here, while getETicketOrItsoLorsaRixEntity narrows
        // the ticket's id to Int instead.
        val ticket = allTickets.filter { tripId.toLong() == it.tripId }

        // If no ticket matches the trip id, an empty list is passed on rather than failing.
        return observeWelviDexInfo(bookingRef, ticket)
    }

    override suspend fun purchaseTicket(ticketLinkInfo: TicketLinkInfo): ErrorInfo {
        // TOD bookings take their data from the local product store. Every other delivery type
        // uses wallet tickets for the booking, filtered by trip id.
        val ticketDto = when (ticketLinkInfo.deliveryType) {
            DeliveryType.TOD -> getTodLorsaRixEntity(ticketLinkInfo)
            else -> getETicketOrItsoLorsaRixEntity(ticketLinkInfo)
        }

        val welviDexLinkRequestDto =
            welviDexLinkBuilder.createTicketLinkRequest(ticketLinkInfo, ticketDto)
        // Failures are handled exactly as in searchJourneys.
        return when (val response = fetchWelviDexLink(welviDexLinkRequestDto)) {
            is RemoteResult.Success -> ErrorInfo(message = response.data.link)
            is RemoteResult.Error -> {
                if (response.throwable is NetworkError.BackendDetailedRequestError) {
                    val error = response.throwable.backendDetailedError.errors.firstOrNull()

                    ErrorInfo(
                        message = null,
                        cause = UserFriendlyError(
                            error?.userFriendly?.title,
                            error?.userFriendly?.detail
                        )
                    )
                } else {
                    ErrorInfo(message = null, cause = response.throwable)
                }
            }
        }
    }

    private suspend fun fetchWelviDexLink(
        linkRequest: WelviDexLinkRequestDto
    ): RemoteResult<LinkResponse> {
        val result =
            welviDexRemoteDataSource.fetchWelviDexLink(welviDexLinkRequest = linkRequest)

        // A Success is returned as it is. An Error is rebuilt around the same throwable.
        return when (result) {
            is RemoteResult.Success -> result
            is RemoteResult.Error -> RemoteResult.Error(result.throwable)
        }
    }

    /**
     * Saves delay repay actions into local store.
     */
    private suspend fun cacheWelviDexActions(response: GetActionsResponseDto) {
        // Each booking is mapped separately, and the whole list is saved in one call. The value
        // that apply returns is not used.
        response.bookings.map { welviDexActionsResponseDtoMapper.mapActions(it) }
            .apply {
                welviDexLocalDataSource.saveTickets(this)
            }
    }

    /**
     * Observes the cached delay repay info for [productReference] together with the given ticket entities.
     */
    private fun observeWelviDexInfo(
        productReference: String,
        entities: List<KmmTicket>
    ): Flow<WelviDexInfoResponse> =
        WelviDexByTicketIdsFlow(
            NonNullWelviDexFlow(welviDexLocalDataSource.observeTicket(productReference), this),
            entities
        )

    internal suspend fun getETicketOrItsoLorsaRixEntity(ticketLinkInfo: TicketLinkInfo): List<WelviDexTicketDto>? {
        val allTickets = ELorsaRixEntityFlow(
            walletLocalDataSource.getTicketsForBooking(ticketLinkInfo.bookingRef),
            ticketDetailsEntityMapper
        ).first()
        // The Long trip id is narrowed with toInt() before comparison, so values outside the Int
        // range wrap around instead of matching exactly.
        return allTickets.filter { it.tripId.toInt() == ticketLinkInfo.tripId }
            .run { welviDexLinkBuilder.mapTickets(this) }
    }

    internal suspend fun getTodLorsaRixEntity(ticketLinkInfo: TicketLinkInfo): List<WelviDexTicketDto>? {
        // firstOrNull yields null when the flow completes without emitting, and that null is
        // passed straight to mapClaimActions.
        val todTicketDto =
            welviDexLocalDataSource.observeProducts(ticketLinkInfo.bookingRef).firstOrNull()
        return welviDexLinkBuilder.mapClaimActions(todTicketDto)
    }

    /**
     * A null instant counts as not before now, so a ticket with neither an end date nor a validity
     * start is never sent. For example, an instant of 1000 ms against a current time of 2000 ms
     * gives true.
     */
    private fun Instant?.isBeforeCurrentTime() =
        this?.toEpochMilliseconds()?.let { it < currentTimeProvider.getCurrentEpochMillis() } ?: false
}
