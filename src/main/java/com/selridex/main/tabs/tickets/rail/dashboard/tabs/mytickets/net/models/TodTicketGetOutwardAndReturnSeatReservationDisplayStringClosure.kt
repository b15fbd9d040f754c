/*
 * A one-argument function object that reports whether a seat text is null or empty.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import kotlin.jvm.internal.Lambda

internal object TodTicketGetOutwardAndReturnSeatReservationDisplayStringClosure : Lambda<Boolean>(1), Function1<String?, Boolean>{
    override fun invoke(seatText: String?): Boolean  = seatText.isNullOrEmpty()
}
