package app.travelcard.analytics

/** The Travelcard add-on screen's analytics: its screen view, the add and an error. */
interface TravelcardAnalytics {
    fun onScreenResumed()
    fun onTravelcardAdded()
    fun onError(message: String)
}
