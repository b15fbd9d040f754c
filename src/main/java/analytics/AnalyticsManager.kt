package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Switches the app's analytics collection on at start ([start]) and forgets the collected user
 * data when the customer signs out ([reset]).
 */
class AnalyticsManager(private val context: Context) {

    fun start() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    fun reset() {
        FirebaseAnalytics.getInstance(context).resetAnalyticsData()
    }
}
