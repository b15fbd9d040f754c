package braroza

/** The analytics of a screen that reports when it is shown. */
interface ScreenTracker {
    fun trackScreenView()
}
