package analytics

/** The Nectar card screen's analytics events. */
interface NectarAnalytics {
    fun trackAddCardClicked()
    fun trackCardAdded()
    fun trackUnknownError()
    fun trackAddCardFailed()
    fun trackInvalidCardNumber()
    fun trackEmptyCardNumber()
    fun trackSkipClicked()
}
