package welvidex.data

import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import app.journeys.repository.JourneyRepository
import app.log.Logger2
import welvidex.WelviDexInfo
import identity.asFlowDistinct
import identity.asFlowDistinctList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import tickets.repository.TicketRepository

/**
 * Local data source for fetching delay repay data from the local database.
 * Implements [TicketRepository] to abstract the data source for bookings, ticket actions and claims.
 */
class WelviDexLocalDataSourceImpl(
    welviDexQueries: JourneyRepository
) : TicketRepository {
    private val queries = welviDexQueries

    /**
     * Observes the claims for a claim reference.
     * @param claimRef The reference of the claim to observe.
     * @return A flow emitting the list of claims for the given reference.
     */
    override fun observeTickets(claimRef: String): Flow<List<ClaimEntity>> {
        // The catch only logs, so after a database error the flow completes without emitting a
        // fallback list, and collectors stop getting updates.
        return queries.loadJourney(claimRef)
            .asFlowDistinctList()
            .catch { e ->
                Logger2.error("Error getting claim actions from db", e)
            }
    }

    /**
     * Observes all bookings combined with their ticket actions and claims.
     * @return A flow emitting a list of [WelviDexInfo].
     */
    override fun observeAllTickets(): Flow<List<WelviDexInfo>> {
        val bookingsFlow = queries.loadFavourites().asFlowDistinctList()
        val detailsFlow = queries.loadStations().asFlowDistinctList()
        val claimsFlow = queries.loadRecentSearches().asFlowDistinctList()

        // The combine step emits nothing until each of the three flows has emitted once. After
        // that, a change in any of them rebuilds the whole list.
        return combine(
            bookingsFlow,
            detailsFlow,
            claimsFlow
        ) { bookings, details, claims ->
            val detailsMap = details.groupBy { it.bookingReference }
            val claimsMap = claims.groupBy { it.bookingReference }
            // The output has one entry per booking, in booking order. For example, with 2
            // bookings, 3 detail rows for the first and none for the second, the second entry gets
            // an empty ticket list.
            bookings.map { booking ->
                WelviDexInfo(
                    bookingEntity = booking,
                    ticketsEntity = detailsMap[booking.bookingReference] ?: emptyList(),
                    claimsEntity = claimsMap[booking.bookingReference] ?: emptyList()
                )
            }
        }
    }

    /**
     * Observes the ticket actions for a given booking reference.
     * @param bookingRef The booking reference to observe ticket actions for.
     * @return A flow emitting a list of [LorsaRixEntity].
     */
    override fun observeProducts(bookingRef: String): Flow<List<LorsaRixEntity>> {
        return queries.loadJourneyDetails(bookingRef)
            .asFlowDistinctList()
            .catch { e ->
                Logger2.error("Error getting ticket actions from db", e)
            }
    }

    /** Saves bookings with their ticket actions and claims to the database in one transaction.
     * @param products The list of [WelviDexInfo] to save.
     */
    override suspend fun saveTickets(products: List<WelviDexInfo>) {
        // Everything inside the transaction is written as one unit, so a failure part way through
        // does not leave a booking saved without its tickets or claims.
        queries.transaction {
            for (product in products) {
                // The booking's default actions are written before its ticket actions and claims.
                // An empty products list writes nothing.
                queries.insertBookingDefaultActions(
                    product.bookingEntity.bookingReference,
                    product.bookingEntity.defaultActions,
                )

                Logger2.debug("insert booking default actions. bookingRef:${product.bookingEntity.bookingReference}}")

                for (products in product.ticketsEntity) {
                    queries.insertTicketAction(
                        id = null,
                        bookingReference = products.bookingReference,
                        originNlc = products.originNlc,
                        destinationNlc = products.destinationNlc,
                        routeCode = products.routeCode,
                        fareCode = products.fareCode,
                        priceInPence = products.priceInPence,
                        actions = products.actions,
                        idValue = products.idValue,
                        idType = products.idType,
                    )

                    Logger2.debug("insert ticket actions. bookingRef:${products.bookingReference} id:${products.idValue}")
                }

                for (claim in product.claimsEntity) {
                    queries.insertClaim(
                        id = null,
                        claimReference = claim.claimReference,
                        bookingReference = claim.bookingReference,
                        ticketIdValue = claim.ticketIdValue,
                        originName = claim.originName,
                        originNlc = claim.originNlc,
                        originCrs = claim.originCrs,
                        destinationName = claim.destinationName,
                        destinationNlc = claim.destinationNlc,
                        destinationCrs = claim.destinationCrs,
                        actions = claim.actions,
                        claimStatus = claim.claimStatus,
                        publicDepartureTime = claim.publicDepartureTime,
                        publicArrivalTime = claim.publicArrivalTime,
                    )

                    Logger2.debug("insert claim. ticketId:${claim.ticketIdValue} claimRef:${claim.claimReference}")
                }
            }
        }
    }

    /**
     * Observes a booking with its ticket actions and claims from DB.
     * @param bookingRef The booking reference to observe.
     * @return A flow emitting [WelviDexInfo], or null when the booking is missing.
     */
    override fun observeTicket(bookingRef: String): Flow<WelviDexInfo?> {
        // The result is null while the booking row is absent, even if ticket or claim rows exist
        // for that reference.
        return combine(
            queries.loadServiceById(bookingRef).asFlowDistinct(),
            queries.loadJourneyDetails(bookingRef).asFlowDistinctList(),
            queries.loadStationById(bookingRef).asFlowDistinctList()
        ) { booking, tickets, claims ->
            booking?.let { WelviDexInfo(it, tickets, claims) }
        }
    }

    /**
     * Clears all cached delay repay data from local database.
     */
    override suspend fun clearTickets() {
        // Every cached booking, ticket action and claim is removed, not just the rows for one
        // booking.
        queries.clearCache()
    }

    /**
     * Observe ticket actions by IDs.
     * @param idsValues list of ticket action IDs.
     * @return Flow of list of [LorsaRixEntity].
     */
    override fun observeProductsByIds(idsValues: List<String>): Flow<List<LorsaRixEntity>> {
        // An empty list of ids is passed through to the query unchanged.
        return queries.loadJourneysByIds(idsValues).asFlowDistinctList()
    }
}
