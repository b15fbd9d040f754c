package app.feedback

/**
 * Screen events that can trigger a feedback or survey interaction.
 */
interface ApptentiveTracking {

    /** The user went back from a screen. */
    fun onBackPressed()
}
