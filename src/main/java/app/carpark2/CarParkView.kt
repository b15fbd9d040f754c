/*
 * Declares the calls a car park screen answers, on top of BaseView. Content calls carry the data
 * to show, while the no-argument calls switch the screen to its loading, empty, fallback, retry or
 * map state. No call returns anything, so the caller gets nothing back from the view.
 */
package app.carpark2

import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.app.model.carparking.CarParkRate

import app.styleable.BaseView

interface CarParkView : BaseView {
    fun showCarParkInfo(carParkInfo: CarParkInfo)

    fun showFallback()

    fun showCarParkSummary(capacity: String, blueBadgeCapacity: String, evChargingCapacity: Int)

    fun showNoResults()

    fun showLoading()

    /**
     * Shows the spaces available out of the car park's capacity.
     */
    fun showPosition(capacity: Int, positionsAvailable: Int)

    fun showTimeRemaining(remaining: Long)

    fun showAddress(packageName: String, geoLocation: String)

    fun showRates(rates: List<CarParkRate>)

    /**
     * The counterpart of showRates for when there is no rate to list.
     */
    fun showNoRates()

    fun showMap()

    /**
     * coordinates holds latitude then longitude.
     */
    fun showLocation(address: String, coordinates: Pair<Double, Double>)

    fun showMessage(message: String)

    fun showRetry()

    fun dismiss()
}
