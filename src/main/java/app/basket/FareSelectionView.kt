package app.basket

/**
 * The select-service screen's fare-selection callbacks, as `AnalyticsFacade` implements them and
 * `app.di4.SelectServiceModule` provides it.
 */
interface FareSelectionView {
    fun showLoading()
    fun hideLoading()
    fun showPrice(amount: Double, dateTime: String)
    fun showFareClasses()
    fun showTicketTypes()
    fun showJourneyDirections()
    fun showPassengerPicker()
    fun showDateSelector()
    fun trackSelectServiceAction()
}
