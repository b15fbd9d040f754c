/*
 * Shows one service-status incident as a composable inside a fragment. Dagger fills both fields in
 * setupFragmentViews; onCreate reports the detail as displayed; onCreateView looks the incident up
 * by its id argument and hands it to PiddDetailScreen. Back calls hideLoading and done calls
 * refreshTickets on the injected JourneyPlannerView.
 */
package app.injection4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dashboard3.JourneyPlannerView
import app.helpers.createComposeView
import app.ui.BaseFragment
import com.selridex.app.App
import di.services.PiddModule
import journey.stations.IncidentItem
import javax.inject.Inject

/**
 * The service-status detail: one incident of the plan tab's service status (PiddDetailScreen),
 * pushed on the plan tab's stack by its id. Back pops it; done goes back to the plan screen.
 */
class JourneyDetailFactory : BaseFragment() {

    @Inject
    lateinit var journeyPlannerView: JourneyPlannerView

    @Inject
    lateinit var bookingService: BookingService

    override fun setupFragmentViews() {
        // Builds a subcomponent with PiddModule bound to this fragment and injects both lateinit
        // fields; reading either one before this runs throws.
        App.getInstance().appComponent.plus(PiddModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs bookingService already injected, so setupFragmentViews must have run before this
        // line.
        bookingService.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once per view creation; a missing id becomes an empty string and an unknown one a
        // default IncidentItem, so the screen opens either way.
        val incident = bookingService.incident(requireArguments().getString(ARG_ID, "")) ?: IncidentItem()
        return createComposeView {
            // showBack inverts the close-link flag: newInstance(id, false, true) gives a screen
            // with no back arrow.
            PiddDetailScreen(
                state = incident,
                actions = PiddDetailsActions(
                    onBackPressed = { journeyPlannerView.hideLoading() },
                    onDonePressed = { journeyPlannerView.refreshTickets() }
                ),
                showBack = !requireArguments().getBoolean(ARG_SHOW_CLOSE_LINK)
            )
        }
    }

    companion object {
        private const val ARG_ID = "pidd_incident_id"
        private const val ARG_SHOW_COLORED_BACKGROUND = "pidd_show_colored_background"
        private const val ARG_SHOW_CLOSE_LINK = "pidd_show_close_link"

        /** With showCloseLink only the done link closes the detail (no back arrow). */
        fun newInstance(id: String, showColoredBackground: Boolean, showCloseLink: Boolean): JourneyDetailFactory =
            JourneyDetailFactory().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, id)
                    putBoolean(ARG_SHOW_COLORED_BACKGROUND, showColoredBackground)
                    putBoolean(ARG_SHOW_CLOSE_LINK, showCloseLink)
                }
            }
    }
}
