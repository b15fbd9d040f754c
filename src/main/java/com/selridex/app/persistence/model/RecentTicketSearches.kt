/*
 * Keeps the recent searches, which trimResult cuts down to the first max entries.
 */
package com.selridex.app.persistence.model

import java.util.ArrayList

data class RecentTicketSearches(
    var searches: ArrayList<RecentTicketSearch>
) {
    fun trimResult(max: Int) {

        // take keeps every entry when max exceeds the size, and throws on a negative max.
        val trimmedList = searches.take(max)

        searches = ArrayList(trimmedList)
    }
}
