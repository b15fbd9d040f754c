package app.basket

/**
 * The select-service tracker's callbacks, as `SelectServiceAnalytics` implements them and
 * `AnalyticsFacade` calls them (each one sends a fixed "Select Train" event).
 */
interface BasketView {
    fun trackServiceInfoClick()
    fun trackServiceSelected()
    fun trackShowLaterServicesClick()
    fun trackAlreadyDepartedServiceClick()
    fun trackShowEarlierServicesClick()
    fun trackServiceMessageClick()
    fun trackSelectServiceEvent()
}
