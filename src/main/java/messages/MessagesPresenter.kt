/*
 * Connects MessagesView to MessageRepository: it loads and refreshes the inbox, deletes messages
 * and reports inbox analytics. After each fetch result, it picks either the empty state or the
 * list, then checks connectivity and shows the offline dialog if disconnected. View calls go
 * through view?, so they are dropped while no view is attached.
 */
package messages

import app.inbox.InboxListener
import app.message.Message
import app.styleable.BasePresenter
import app.network2.NetworkStatus
import repository.MessageRepository

class MessagesPresenter(
    private val messageRepository: MessageRepository,
    private val checkingConnection: NetworkStatus,
    private val analytics: InboxListener
) : BasePresenter<MessagesView>() {

    private fun checkConnection() {
        if (!checkingConnection.isConnected) {
            view?.showDeleteConfirmation()
        }
    }

    fun deleteMessage(message: Message) {
        messageRepository.deleteMessage(message.id)
        // The row is removed from the view right after the repository call, without waiting for
        // any result.
        view?.onMessageRemoved(message)
        analytics.onMessageDeleted(message.id)
    }

    fun loadMessages() {
        view?.showLoading()
        fetchMessages()
    }

    private fun fetchMessages() {
        messageRepository.fetchMessages {
            // An empty result shows the empty state, and anything else shows the list.
            if (it.isEmpty()) {
                view?.showEmptyState()
            } else {
                view?.showMessages(it)
            }
            checkConnection()
        }
    }

    fun openMessageDetail(message: Message) {
        view?.openMessageDetail(message)
    }

    fun pullToRefresh() {
        messageRepository.observeRefreshing {
            // true starts a new fetch, and false only stops the spinner.
            if (it) fetchMessages() else view?.hideRefreshing()
        }
    }

    fun trackScreen() = analytics.onInboxViewed()
}
