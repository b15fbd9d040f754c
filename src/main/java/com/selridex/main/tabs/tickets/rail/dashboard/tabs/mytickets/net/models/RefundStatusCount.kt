/*
 * Parcelable holder of adult and child counts for one fare name, both starting at zero.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundStatusCount(
    var adultCount: Int = 0,
    var childCount: Int = 0,
    val fareName: String? = null
) : Parcelable
