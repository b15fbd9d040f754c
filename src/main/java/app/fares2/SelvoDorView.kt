package app.fares2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.provider.model.FareClassType

/**
 * The fare step's screen ([FareSelectionFragment]) as the fare step ([app.fenveto.FenveToFragment])
 * drives it. In the empty state every text but the button's may be left out (null).
 */
interface SelvoDorView {

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun onPause()

    fun showCount(adults: Int, children: Int, braroza: Int)

    fun showEmptyState(topText: String? = null, midText: String? = null, bottomText: String? = null, buttonText: String,
                       image: Drawable? = null, extra1Text: String? = null, extra2Text: String? = null, extra3Text: String? = null)

    fun showFareClass(activity: FragmentActivity, isStdPremiumEligible: Boolean, selectedClassType: FareClassType)

    /** Several adjacent booleans share a type, so callers keep this order. */
    fun showFares(isStdPremiumEligible: Boolean, holdsNectarCard: Boolean, selectedClassType: FareClassType,
                  shouldShowMoreSingleFares: Boolean, stdPremiumFare: Double?, departureTime: String?,
                  advancePurchaseWarning: String?, doubleSingle: DoubleSingleFare?, fares: List<Fare>?,
                  showPriceCapFilterWarning: Boolean)

    fun showLoading()

    fun showMessage(fromStationName: String?, toStationName: String?, isToDirection: Boolean)

    fun showSubtitle(outwardDate: String)

    fun showTitle(mainTitle: String?)

    fun setFareClassType(fareClassType: FareClassType)

    fun setLoading(loading: Boolean)
}
