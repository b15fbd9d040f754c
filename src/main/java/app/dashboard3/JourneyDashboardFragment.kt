/*
 * Acts as the journey dashboard's navigation host: each JourneyPlannerView callback builds the
 * requested screen and pushes it onto the fragment stack inherited from FragmentStackFragment,
 * using slide-from-bottom, fade or default transitions. Dependencies, including the analytics
 * tracker, arrive when setupFragmentViews injects through the dashboard component. onCreate uses
 * analytics without a guard, so injection must happen before it, or the lateinit access throws.
 * Ticket results skip fragment arguments and travel through the app-wide data holder. PlanFragment
 * is the root screen, and refreshTickets returns to it by its tag.
 */
package app.dashboard3

import android.os.Bundle
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.southwesttrains.journeyplanner.R
import obvavex.ObvaVexFragment
import app.di.component.DashboardComponentBuilder
import app.di.core2.dashboardComponent
import app.inject2.PiddListFragment
import app.injection3.EditJourneyFragment
import app.injection3.JourneySettingsState
import app.injection4.JourneyDetailFactory
import app.plan.PlanFragment
import app.stationsearch.StationSearchFragment
import app.stationsearch.TicketSearchStations
import app.ui.FragmentStackFragment
import journey.stations.JourneyPointType
import journey.stations.StationEntryMode
import app.analytics.AnalyticsImpl
import javax.inject.Inject

class JourneyDashboardFragment : FragmentStackFragment(), JourneyPlannerView {
    companion object Factory {
        fun create(): JourneyDashboardFragment {
            return JourneyDashboardFragment()
        }
    }

    override fun showJourneyTickets(
        journeyParams: JourneyParams,
        result: SelvoDorResult?
    ) {
        // SelvoDorFragment gets only two flags, so the journey params and result data are put on
        // the shared data holder before the push. A null result writes null, which clears any
        // earlier data.
        val dataHolder = App.getInstance().dataHolder
        dataHolder.selvoDor = result?.data
        dataHolder.journeyParams = journeyParams
        pushFragmentWithFade(SelvoDorFragment.newInstance(false, false))
    }

    override fun setupFragmentViews() {
        // Builds the dashboard component around this fragment and fills its @Inject fields, such
        // as analytics.
        App.getInstance().appComponent.dashboardComponent(DashboardComponentBuilder(this))
            .inject(this)
    }

    override fun showEmptyState() {
       pushFragment(
            PiddListFragment.create(),
            R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard,
            R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard)
    }

    override fun showTicketOptions(
        inputMode: StationEntryMode,
        focusOn: JourneyPointType,
        stations: TicketSearchStations,
        hasInterchange: Boolean
    ) {
        pushFragmentDefault(StationSearchFragment.newInstance(inputMode, focusOn, stations, hasInterchange))
    }

    override fun updatePassengerCounts(adults: Int, children: Int) {
        pushFragmentWithFade(
            ObvaVexFragment.newInstance(adults, children)
        )
    }

    override fun showSelvoDor(
        journeySettingsState: JourneySettingsState,
        stations: TicketSearchStations,
        period: Boolean
    ) {
       pushFragment(
            EditJourneyFragment.create(journeySettingsState, stations, period),
            R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard,
            R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard)
    }

    /**
     * Modal journeys slide up from the bottom and others use the fade_in_300 and fade_out_300
     * animations. The same pair serves as both the enter/exit and the pop enter/exit animations.
     */
    override fun loadIncidentFragment(id: String, isModalJourney: Boolean, showColoredBackground: Boolean, showCloseLink: Boolean) {
        val animIn = if (isModalJourney) {
            R.anim.slide_in_from_bottom_dashboard
        } else {
            R.anim.fade_in_300
        }
        val animOut = if (isModalJourney) {
            R.anim.slide_out_to_bottom_dashboard
        } else {
            R.anim.fade_out_300
        }

        pushFragment(JourneyDetailFactory.newInstance(id, showColoredBackground, showCloseLink), animIn, animOut, animIn, animOut)
    }

    @Inject
    lateinit var analytics : AnalyticsImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tracks only when the screen becomes visible again. The isInitialized check stops a hide
        // or show that comes before injection from throwing.
        if (::analytics.isInitialized && !hidden) {
            analytics.trackScreenView()
        }
    }

    override fun showInitialFragment() {
        showHome()
    }

    fun showHome() {
        pushFragmentDefault(PlanFragment.newInstance())
    }

    override fun refreshTickets() {
        // A new PlanFragment is built only to read its tag, and then the stack pops back to the
        // entry with that tag.
        popTo(PlanFragment.newInstance().getFragmentTag())
    }

    /**
     * Finishes loading by running the base class's back-press handling.
     */
    override fun hideLoading() {
        super.onBackPressHandled()
    }
}
