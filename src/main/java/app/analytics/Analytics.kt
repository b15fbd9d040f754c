package app.analytics

/**
 * General analytics as `app.basket.AnalyticsFacade` calls it: the shown price (amount and the
 * journey's date and time) and the fare classes being shown.
 */
interface Analytics {
    fun trackPrice(amount: Double, dateTime: String)
    fun trackFareClasses()
}
