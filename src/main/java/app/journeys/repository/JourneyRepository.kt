package app.journeys.repository

import app.booking.BookingDefaultActionsEntity
import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The delay repay cache's queries (bookings' default actions, ticket actions and claims); loads
 * return live results of type Query. Kotlin, as SQLDelight generates it: its caller passes the
 * inserts' columns as named arguments.
 */
interface JourneyRepository : Transacter {
    fun loadStations(): Query<LorsaRixEntity>

    fun loadStationById(stationCrs: String): Query<ClaimEntity>

    /**
     * Every claim column is passed as a string except the id.
     */
    fun insertClaim(
        id: Long?,
        claimReference: String,
        bookingReference: String,
        ticketIdValue: String?,
        originName: String?,
        originNlc: String?,
        originCrs: String?,
        destinationName: String?,
        destinationNlc: String?,
        destinationCrs: String?,
        actions: String?,
        claimStatus: String?,
        publicDepartureTime: String?,
        publicArrivalTime: String?,
    )

    fun insertTicketAction(
        id: Long?,
        bookingReference: String,
        originNlc: String?,
        destinationNlc: String?,
        routeCode: String?,
        fareCode: String?,
        priceInPence: Long?,
        actions: String?,
        idValue: String?,
        idType: String?,
    )

    fun loadServiceById(id: String): Query<BookingDefaultActionsEntity>

    fun loadFavourites(): Query<BookingDefaultActionsEntity>

    fun loadRecentSearches(): Query<ClaimEntity>

    fun loadJourneyDetails(tocId: String): Query<LorsaRixEntity>

    fun loadJourney(tocId: String): Query<ClaimEntity>

    /**
     * Loads several journeys in one call from a collection of ids.
     */
    fun loadJourneysByIds(tocIds: Collection<String>): Query<LorsaRixEntity>

    fun insertBookingDefaultActions(bookingReference: String, defaultActions: String?)

    fun clearCache()
}
