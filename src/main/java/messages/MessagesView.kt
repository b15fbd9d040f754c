package messages

import app.message.Message

/** The inbox list, as its presenter drives it. */
interface MessagesView {
    fun showLoading()
    fun showEmptyState()
    fun showMessages(list: List<Message>)
    fun onMessageRemoved(message: Message)
    fun hideRefreshing()
    fun showDeleteConfirmation()
    fun openMessageDetail(message: Message)
}
