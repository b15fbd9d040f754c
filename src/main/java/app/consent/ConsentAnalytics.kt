package app.consent

/** The communication preferences (consent widget) screen's analytics events. */
interface ConsentAnalytics {
    fun onDismissedWithoutSubmission()
    fun onSubmitFailed()
    fun onAuthorisationFailed()
    fun onLoadFailed()
    fun onWidgetLoadFailed()
    fun trackScreen()
    fun onSubmitted()
}
