package welvidex.data

import app.bookings.mapping.BookingActionsMapper
import app.bookings.mapping.BookingDomainMapper
import app.claims.ErrorInfo
import app.claims.GetWelviDexInfoResponse
import app.claims.WelviDexClaimLinkInfo
import app.claims.WelviDexInfo
import app.claims.WelviDexTicketLinkInfo
import app.claims.WelviDexUserFriendlyError
import app.client.CustomerDetails
import app.client.NetworkError
import app.fenrifen.WelviDexMapper
import app.log.Logger2
import app.welvidex.link.GetLinkResponseDto
import app.welvidex.request.WelviDexActionsRequestDto
import app.welvidex.request.WelviDexBookingRequestDto
import app.welvidex.request.WelviDexLinkRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import remote.DelayRepayRemoteDataSource
import remote.model.RemoteResult
import ticketing.JourneyRepository
import welvidex.WelviDexInfo as WelviDexInfoEntity

/**
 * The delay repay data straight from the service, with each booking's last answer kept in memory
 * (as the rows the local store would hold) until the cache is cleared. It stands for
 * app.welvidex.flow.WelviDexRepositoryImpl, whose cache is the wallet's SQLDelight store
 * (ClaimEntity and its tables), until that store is in the build.
 */
class WelviDexRemoteRepository(
    private val remoteDataSource: DelayRepayRemoteDataSource,
    private val actionsMapper: BookingActionsMapper,
    private val entitiesMapper: BookingDomainMapper,
    private val linkBuilder: WelviDexMapper,
    private val customerInfoProvider: CustomerDetails,
) : JourneyRepository {

    private val cache = MutableStateFlow<Map<String, WelviDexInfoEntity>>(emptyMap())

    /** The booking's actions and claims, fetched when not held; a cleared cache keeps the last shown. */
    override suspend fun watchTicketStatus(bookingReference: String, tripId: Int): Flow<GetWelviDexInfoResponse> {
        if (bookingReference !in cache.value) {
            when (val result = remoteDataSource.fetchWelviDexInfo(bookingReference)) {
                is RemoteResult.Success -> put(listOf(actionsMapper.mapActions(result.data)))
                is RemoteResult.Error -> Logger2.error("Delay repay info failed for $bookingReference", result.throwable)
            }
        }
        return cache.mapNotNull { it[bookingReference] }.distinctUntilChanged()
            .map { GetWelviDexInfoResponse(toInfo(it)) }
    }

    override fun observeJourneys(): Flow<List<WelviDexInfo>> = cache.map { held -> held.values.map(::toInfo) }

    override suspend fun searchJourneys(welviDexClaimLinkInfo: WelviDexClaimLinkInfo): ErrorInfo {
        val booking = cache.value.values.firstOrNull { held ->
            held.claimsEntity.any { it.claimReference == welviDexClaimLinkInfo.claimReference }
        } ?: return ErrorInfo(message = null, cause = IllegalStateException("No claim ${welviDexClaimLinkInfo.claimReference}"))
        val claim = booking.claimsEntity.first { it.claimReference == welviDexClaimLinkInfo.claimReference }
        return link(linkBuilder.createLinkRequest(welviDexClaimLinkInfo, booking.ticketsEntity, claim))
    }

    override suspend fun purchaseTicket(ticketLinkInfo: WelviDexTicketLinkInfo): ErrorInfo {
        val products = cache.value[ticketLinkInfo.bookingRef]?.ticketsEntity
        return link(linkBuilder.createTicketLinkRequest(ticketLinkInfo, linkBuilder.mapClaimActions(products)))
    }

    override suspend fun clearCache() {
        cache.value = emptyMap()
        Logger2.log("Delay Repay Actions Cache Deleted.")
    }

    /** Asks again for the actions and claims of every booking held. */
    override suspend fun refreshAccount() {
        val held = cache.value.keys.toList()
        if (held.isEmpty()) return
        val request = WelviDexActionsRequestDto(
            customerId = customerInfoProvider.customerId,
            customerTitle = customerInfoProvider.customerTitle,
            bookings = held.map { WelviDexBookingRequestDto(bookingReference = it, purchasedDate = null, tickets = null) },
        )
        when (val result = remoteDataSource.submitWelviDexActions(request)) {
            is RemoteResult.Success -> put(result.data.bookings.map { actionsMapper.mapActions(it) })
            is RemoteResult.Error -> Logger2.error("Delay repay actions refresh failed", result.throwable)
        }
    }

    private fun put(bookings: List<WelviDexInfoEntity>) {
        cache.value = cache.value + bookings.associateBy { it.bookingEntity.bookingReference }
    }

    private fun toInfo(entity: WelviDexInfoEntity): WelviDexInfo =
        entitiesMapper.toWelviDexInfo(entity.bookingEntity, entity.ticketsEntity, entity.claimsEntity)

    /** The link in message on success; a refusal with customer text becomes a WelviDexUserFriendlyError. */
    private suspend fun link(request: WelviDexLinkRequestDto): ErrorInfo =
        when (val response: RemoteResult<GetLinkResponseDto> = remoteDataSource.fetchWelviDexLink(request)) {
            is RemoteResult.Success -> ErrorInfo(message = response.data.link)
            is RemoteResult.Error -> {
                val throwable = response.throwable
                if (throwable is NetworkError.BackendDetailedRequestError) {
                    val error = throwable.backendDetailedError.errors.firstOrNull()
                    ErrorInfo(message = null, cause = WelviDexUserFriendlyError(error?.userFriendly?.title, error?.userFriendly?.detail))
                } else {
                    ErrorInfo(message = null, cause = throwable)
                }
            }
        }
}
