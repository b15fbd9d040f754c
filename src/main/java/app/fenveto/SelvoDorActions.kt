package app.fenveto

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare

/**
 * What the fare list's presentation ([app.fares2.FareSelectionFragment]) reports to the fare
 * step ([FenveToFragment]): a class tab, a fare or a double single picked, a fare's details
 * asked for, the more-singles row, the std premium banner and the empty state's button.
 */
interface SelvoDorActions {
    fun onStandardSelected()
    fun onStandardPremiumSelected()
    fun onFirstClassSelected()
    fun onStandardPremiumOnlySelected()
    fun onSwitchFareClass()
    fun onSingleFareSelected(singleFare: Fare)
    fun onDoubleFareSelected(doubleFare: DoubleSingleFare)
    fun onFareSelected(fare: Fare)
    fun onReturnFareSelected(doubleSingleFare: DoubleSingleFare)
    fun showSingleSelectionDemo()
    fun onLoadingChanged(loading: Boolean)
}
