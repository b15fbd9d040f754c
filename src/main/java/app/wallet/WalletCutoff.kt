package app.wallet

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import java.util.concurrent.TimeUnit

/**
 * How many whole days back the wallet held on the device reaches: the days since the oldest of
 * [tickets] stopped being valid (0 while it is still valid), or null when the device holds none.
 * The wallet request asks the backend for tickets from that many days back.
 */
fun computeCutoff(tickets: List<BaseTicket>, now: Long = System.currentTimeMillis()): Long? =
    tickets.minOfOrNull { it.validToMillis }?.let { TimeUnit.MILLISECONDS.toDays(maxOf(0L, now - it)) }
