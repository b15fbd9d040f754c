package app.reporting

/**
 * Sends handled errors, breadcrumbs and keys to the crash reporting service
 * (app.crashlytics.CrashlyticsLogger).
 */
interface CrashReporter {

    fun logThrowable(e: Throwable)

    /** Attaches a key and value to later reports. */
    fun logTagged(key: String, value: String?)

    /** Turns collection on. */
    fun enable()

    /** A breadcrumb message sent with the next report. */
    fun log(message: String)

    /** Started once at app start, before the steps whose failures it reports. */
    fun start() = enable()

    fun report(e: Throwable) = logThrowable(e)

    fun recordException(e: Throwable) = logThrowable(e)

    fun reportException(e: Throwable) = logThrowable(e)

    fun setCustomKey(key: String, value: String?) = logTagged(key, value)

    fun record(key: String, value: String?) = logTagged(key, value)
}
