package screentracking

/**
 * Reports that a screen was shown.
 */
interface ScreenTracker {
    fun trackScreen()
}
