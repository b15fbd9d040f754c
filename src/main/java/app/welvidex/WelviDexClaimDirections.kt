package app.welvidex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.southwesttrains.journeyplanner.R

/** The claims list's way on in delay_repay_navigation: to journey selection, for another claim. */
object WelviDexClaimDirections {
    fun createClaim(): NavDirections = ActionOnlyNavDirections(R.id.action_CydeNia_to_WelviDexJourneySelection)
}
