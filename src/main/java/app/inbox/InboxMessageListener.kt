/*
 * Each callback gets the id of the message concerned, except onInboxOpened, which takes none.
 */
package app.inbox

/** One inbox message's analytics events. */
interface InboxMessageListener {
    fun onCtaTapped(messageId: String)
    fun onNotificationOpened(messageId: String)
    fun onDeepLinkOpened(messageId: String)
    fun onExternalLinkOpened(messageId: String)
    fun onInboxOpened()
}
