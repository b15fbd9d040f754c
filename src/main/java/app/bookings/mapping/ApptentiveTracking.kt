package app.bookings.mapping

/**
 * The fare step's engagement events for the feedback service (Apptentive): the screen shown, a
 * fare picked, and the single-selection demo started, shown and finished.
 */
interface ApptentiveTracking {
    fun trackScreenResume()
    fun trackFareSelection()
    fun trackSingleSelectionStart()
    fun trackDemoShown()
    fun trackDemoResult()
}
