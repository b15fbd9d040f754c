/*
 * Backs a message detail screen. It records which message is open, marks it read, and routes
 * clicked URLs either to an in-app deep link or to external opening, logging analytics with the
 * message id. Until setMessageId receives a non-null id, messageId stays null and every analytics
 * call guarded by it is skipped.
 */
package messages

import app.inbox.InboxMessageListener
import app.injection2.NavigationTarget
import links.isInternal
import links.matchesRoute
import app.styleable.BasePresenter
import repository.MessageRepository

class WebLinkPresenter(
    private val messageRepository: MessageRepository,
    private val deepLinkProvider: NavigationTarget,
    private val analytics: InboxMessageListener
) : BasePresenter<WebLinkView>() {

    private var messageId: String? = null

    fun onUrlClicked(url: String) {
        // A link counts as internal only when it matches the route name and isInternal also holds.
        if (isInternalLink(url)) {
            view?.openDeepLink(deepLinkProvider.targetClass, url)
            messageId?.let { analytics.onDeepLinkOpened(it) }
        } else {
            view?.openExternalUrl(url)
            messageId?.let { analytics.onExternalLinkOpened(it) }
        }
    }

    fun setMessageId(messageId: String?) {
        // A null id is ignored: the previous id stays set and nothing is marked read.
        if (messageId == null) return
        this.messageId = messageId

        messageRepository.markAsRead(messageId)
    }

    fun onReadChanged(wasRead: Boolean) {
        messageId?.let {
            // true logs a notification open, and false logs a CTA tap.
            if (wasRead) analytics.onNotificationOpened(it) else analytics.onCtaTapped(it)
        }
    }

    private fun isInternalLink(url: String): Boolean {
        return url.matchesRoute(deepLinkProvider.routeName) && url.isInternal()
    }

    fun trackScreen() = analytics.onInboxOpened()
}
