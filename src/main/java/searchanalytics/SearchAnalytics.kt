package searchanalytics

/**
 * Analytics of the journey search forms (the plan tab's journey and the ticket search): what the
 * user did with the stations they entered.
 */
interface SearchAnalytics : app.analytics5.AnalyticsReadyListener {
    /** A bus route search was sent (the bus route search screen). */
    fun trackSearch()

    /** A bus route was picked from the search results. */
    fun trackRouteSelected()

    /** From and to were swapped. */
    fun trackStationsSwapped()

    /** The origin was picked in a journey search form (the plan route screen). */
    fun logOriginSelected()

    /** The destination was picked in a journey search form. */
    fun logDestinationSelected()

    /** A place pick in a journey search form has been applied. */
    fun logSelectionComplete()

    /** A ticket search: what was searched (the ticket search form). */
    fun trackTicketSearch(
        origin: String,
        destination: String,
        journeyType: String,
        adults: Int,
        children: Int,
        hasBraroza: Boolean,
        promoCode: String?
    )
}
