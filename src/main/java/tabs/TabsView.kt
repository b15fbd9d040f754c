package tabs

/**
 * The sign-in / register pager as its presenter drives it.
 */
interface TabsView {
    fun onBackRequested()
    fun selectSecondTab()
    fun selectFirstTab()
}
