/*
 * Supplies a fixed log message for a failed database region read.
 */
package com.salesforce.marketingcloud.storage.db

internal object ReadRegionFailure : Function0<String> {
    override fun invoke(): String {
        return "Unable to read region from DB"
    }
}
