/*
 * Keeps a most-recent-first list of departure boards, capped at ten, which Gson stores under the
 * field name given. Adding a board first removes entries with the same four stations, then inserts
 * the new board at the front and trims the tail.
 */
package com.selridex.app.model.train.recent

import com.google.gson.annotations.SerializedName

class RecentStationDepartureBoards {
    @SerializedName("mRecentStationDepartureBoards")
    val mRecentStationDepartureBoards: MutableList<RecentStationDepartureBoard> = ArrayList()

    fun add(departureBoard: RecentStationDepartureBoard) {
        // The loop walks backwards so that removals don't shift indices it has yet to visit.
        for (i in mRecentStationDepartureBoards.indices.reversed()) {
            if (departureBoard.shouldReplace(mRecentStationDepartureBoards[i])) {
                mRecentStationDepartureBoards.remove(mRecentStationDepartureBoards[i])
            }
        }
        // The newest board always goes to index 0. For example, ten stored boards plus a new route
        // make eleven, and the loop below drops the last one.
        mRecentStationDepartureBoards.add(0, departureBoard)
        while (mRecentStationDepartureBoards.size > RECENT_DEPARTURE_BOARDS_MAX_COUNT) {
            mRecentStationDepartureBoards.removeAt(mRecentStationDepartureBoards.size - 1)
        }
    }

    companion object {
        private const val RECENT_DEPARTURE_BOARDS_MAX_COUNT = 10
    }
}
