package app.dallavik

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare

/** The taps on the fare list's rows: a fare card, its details chip, the banner, more singles. */
interface SelvoDorListener {
    fun onFareSelected(fare: Fare)
    fun onFareInfoClicked(fare: Fare)
    fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare)
    fun onDoubleSingleFareInfoClicked(doubleSingleFare: DoubleSingleFare)
    fun onPromoBannerClicked()
    fun onMoreSinglesClicked()
}
