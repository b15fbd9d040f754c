package app.inbox

/** The inbox list's analytics events. */
interface InboxListener {
    fun onMessageDeleted(messageId: String)
    fun onInboxViewed()
}
