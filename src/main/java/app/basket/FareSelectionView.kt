package app.basket

/**
 * The select-service screen's fare-selection callbacks, as `AnalyticsFacade` implements them and
 * `app.di4.SelectServiceModule` provides it.
 */
interface FareSelectionView {
    fun trackServiceInfoClick()
    fun trackServiceSelected()
    fun trackPrice(amount: Double, dateTime: String)
    fun trackFareClasses()
    fun trackShowLaterServicesClick()
    fun trackAlreadyDepartedServiceClick()
    fun trackShowEarlierServicesClick()
    fun trackServiceMessageClick()
    fun trackSelectServiceAction()
}
