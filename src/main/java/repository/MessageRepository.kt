package repository

import app.inbox.isExpired
import app.inbox.sortByDate
import app.inbox.toInboxData
import app.message.Message
import marketing.MarketingCloudSdkWrapper

/**
 * The inbox: the push SDK's inbox messages as the app's messages, newest first, without those past
 * their delete-after time. Deleting and reading go to the SDK's inbox.
 */
class MessageRepository(private val sdk: MarketingCloudSdkWrapper) {

    fun fetchMessages(onResult: (List<Message>) -> Unit) {
        sdk.requestSdk { cloud ->
            onResult(cloud.inboxMessageManager.messages.map { it.toInboxData() }.filterNot { it.isExpired() }.sortByDate())
        }
    }

    fun deleteMessage(id: String) {
        sdk.requestSdk { it.inboxMessageManager.deleteMessage(id) }
    }

    fun markAsRead(id: String) {
        sdk.requestSdk { it.inboxMessageManager.setMessageRead(id) }
    }

    /** Asks the SDK to refresh the inbox; true when it did (the list is then fetched again). */
    fun observeRefreshing(onChange: (Boolean) -> Unit) {
        sdk.requestSdk { cloud -> cloud.inboxMessageManager.refreshInbox { successful -> onChange(successful) } }
    }
}
