package searchanalytics

/**
 * Analytics of the journey search forms (the plan tab's journey and the ticket search): what the
 * user did with the stations they entered.
 */
interface SearchAnalytics {
    /** From and to were swapped. */
    fun trackStationsSwapped()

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
