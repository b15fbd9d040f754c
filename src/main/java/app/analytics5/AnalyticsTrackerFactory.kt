/*
 * Picks analytics implementations from the build flavour that FlavourProvider reports.
 * createTracker chooses between a Firebase-backed and a Google Analytics-backed AnalyticsTracker,
 * and createFirebaseTracker chooses a flavour-specific FirebaseEventTracker. provideAnalytics
 * exposes a FirebaseEventLogger as an EventLogger. The factory keeps no state, so these calls can
 * come in any order.
 */
package app.analytics5

import app.analytics6.AnalyticsTracker
import app.analytics.FirebaseEventTracker
import app.analytics.BetaFirebaseTracker
import app.analytics.DefaultFirebaseTracker
import app.analytics.DevFirebaseTracker
import app.analytics.FirebaseTracker
import app.analytics.GoogleAnalyticsTracker
import app.analytics.LiveFirebaseTracker
import app.analytics.QaFirebaseTracker
import app.analytics.StagingFirebaseTracker
import app.analytics.UatFirebaseTracker
import app.config2.FlavourProvider
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import features.FeatureFlags

class AnalyticsTrackerFactory {

    fun createTracker(analytics: GoogleAnalytics?, trackingId: String?, firebaseAnalytics: FirebaseAnalytics?, flavourProvider: FlavourProvider): AnalyticsTracker {
        // The nullable arguments are force-unwrapped: beta and dev builds need firebaseAnalytics
        // non-null, and other flavours need both analytics and trackingId, or a
        // NullPointerException is thrown.
        return if (flavourProvider.isBeta() || flavourProvider.isDev()) {
            FirebaseTracker(firebaseAnalytics!!)
        } else {
            GoogleAnalyticsTracker(analytics!!, trackingId!!)
        }
    }

    fun createFirebaseTracker(firebase: FirebaseAnalytics, featureToggles: FeatureFlags, flavourProvider: FlavourProvider): FirebaseEventTracker {
        // Checks run top to bottom and the first true one wins, so a provider reporting both
        // staging and dev gets the staging tracker; DefaultFirebaseTracker covers flavours none of
        // these report.
        return when {
            flavourProvider.isStaging() -> StagingFirebaseTracker(firebase, featureToggles)
            flavourProvider.isQa() -> QaFirebaseTracker(firebase, featureToggles)
            flavourProvider.isUat() -> UatFirebaseTracker(firebase, featureToggles)
            flavourProvider.isLive() -> LiveFirebaseTracker(firebase, featureToggles)
            flavourProvider.isDev() -> DevFirebaseTracker(firebase, featureToggles)
            flavourProvider.isBeta() -> BetaFirebaseTracker(firebase, featureToggles)
            else -> {
                DefaultFirebaseTracker(firebase, featureToggles)
            }
        }
    }

    /**
     * Returns the same object, typed as its EventLogger supertype.
     */
    fun provideAnalytics(analytics: FirebaseEventLogger): EventLogger {
        return analytics
    }
}
