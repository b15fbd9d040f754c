package app.directory

/** The My Account menu's analytics events. */
interface DirectoryAnalytics {
    fun onPersonalDetailsSelected()
    fun onInboxSelected()
    fun onMyTicketsSelected()
}
