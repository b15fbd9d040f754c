package app.basket

/**
 * The select-service tracker's callbacks, as `SelectServiceAnalytics` implements them and
 * `AnalyticsFacade` calls them (each one sends a fixed "Select Train" event).
 */
interface BasketView {
    fun showProgress()
    fun hideProgress()
    fun showFareList()
    fun showBasketEmpty()
    fun showPaymentOptions()
    fun showError()
    fun trackSelectServiceEvent()
}
