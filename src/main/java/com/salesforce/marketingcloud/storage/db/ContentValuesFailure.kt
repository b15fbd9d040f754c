/*
 * Supplies a fixed log message for a failed InboxMessage update.
 */
package com.salesforce.marketingcloud.storage.db

internal object ContentValuesFailure: Function0<String> {
    override fun invoke(): String {
        return "Unable to create ContentValues for InboxMessage.  Update failed"
    }
}
