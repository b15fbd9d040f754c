/*
 * Supplies a fixed log message for a failed local InboxMessage read.
 */
package com.salesforce.marketingcloud.storage.db

internal object ReadInboxMessageFailure: Function0<String> {
    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }
}
