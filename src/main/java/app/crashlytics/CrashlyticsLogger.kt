/*
 * Forwards exceptions, custom keys and log messages to Firebase Crashlytics only after enable()
 * has been called, and drops them before that. enable() initializes FirebaseApp and turns
 * collection on, doing so once.
 */
package app.crashlytics

import android.content.Context
import app.core.KmmLogger
import app.reporting.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger(private val context: Context) : CrashReporter, KmmLogger {
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private var enable = false

    override fun logThrowable(e: Throwable) {
        if(enable) {
            crashlytics.recordException(e)
        }
    }

    override fun logTagged(key: String, value: String?) {
        if (enable) {
            // A null value is stored as an empty string.
            crashlytics.setCustomKey(key, value ?: "")
        }
    }

    /**
     * Sets the flag and switches collection on; once the flag is set, further calls do
     * nothing.
     */
    override fun enable() {
        if (!enable) {
            enable = true
            com.google.firebase.FirebaseApp.initializeApp(context)
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun log(message: String) {
        if (enable) {
            crashlytics.log(message)
        }
    }
}
