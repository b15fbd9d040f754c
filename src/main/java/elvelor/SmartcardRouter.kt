/*
 * Gives access to ElveLorActivity as a Context and builds an ElveLorTracker, typed as
 * ProgressView, around a given AnalyticsTracker.
 */
package elvelor

import android.content.Context
import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity
import app.smartcard.analytics.ElveLorTracker
import app.smartcard.analytics.ProgressView
import app.analytics6.AnalyticsTracker

/**
 * Provides the context and the analytics tracker for [ElveLorActivity].
 */
class SmartcardRouter(private val activity: ElveLorActivity) {

    val context: Context
        get() = activity

    /**
     * Each call returns a new tracker instance.
     */
    fun createTracker(analytics: AnalyticsTracker): ProgressView = ElveLorTracker(analytics)
}
