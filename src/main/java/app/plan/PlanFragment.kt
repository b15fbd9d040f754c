/*
 * Hosts the journey planning screen as a Compose view. It keeps that screen in step with the view
 * model and routes user actions either to view model intents or to the parent planner controller.
 * Dependencies are injected through the app component extended with a journey module, and the
 * Compose content reads the view model's reducer state. The view model's one-off events are
 * collected in the view's lifecycle scope and turned into dialogs or activity launches. Fragment
 * results from the journey-edit and station-search flows are fed back to the view model as
 * intents.
 */
package app.plan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics2.PlanAnalyticsEvents
import app.dashboard3.JourneyPlannerView
import app.di.core2.JalnoNiaJourneyModule
import app.di.core2.plus
import app.dialog.showDialog
import app.dialog.showTermsDialog
import app.dialog.showFragmentErrorWithActions
import app.helpers.createComposeView
import app.injection3.JourneySettingsState
import app.stationsearch.TicketSearchStations
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.app.model.search.RequiredAction
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import datetime.DateTimeUtils
import javax.inject.Inject
import journey.stations.JourneyPointType
import journey.stations.JourneyStationsWidgetActions
import journey.stations.StationEntryMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlanFragment : BaseFragment() {

    /**
     * These lateinit fields are set only by the injection in setupFragmentViews, so any lifecycle
     * callback or Compose lambda that runs before it would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var parentController: JourneyPlannerView
    @Inject
    lateinit var planViewModel: PlanViewModel
    @Inject
    lateinit var dashboardAnalytics: PlanAnalyticsEvents

    companion object {
        fun newInstance() = PlanFragment()
    }

    /**
     * Only the UserFriendly and Network variants produce a dialog, and any other error is dropped
     * silently. In both dialogs the error's positiveAction is shown as the neutral button, and
     * pressing it passes the error's requiredAction to handleRequiredAction.
     */
    internal fun showTicketError(e: SearchTicketsError) {
        when (e) {
            is SearchTicketsError.UserFriendly -> showFragmentErrorWithActions(
                this,
                exception = e.userFriendlyException,
                neutralButton = e.positiveAction,
                negativeButton = e.negativeAction,
                neutralAction = {
                    handleRequiredAction(e.requiredAction)
                }
            )

            is SearchTicketsError.Network -> requireContext().showDialog(
                title = e.title,
                message = e.message,
                negativeButton = e.negativeAction,
                neutralButton = e.positiveAction,
                neutralAction = {
                    handleRequiredAction(e.requiredAction)
                }
            )

            else -> {
                // no-op
            }
        }
    }

    /**
     * Waits before each call, so with the default delay of DateTimeUtils.MINUTE the action first
     * runs after one MINUTE, then after two, and so on. The loop ends only when the coroutine is
     * cancelled at delay or when the action throws.
     */
    internal suspend fun infiniteActionWithDelay(delay: Long = DateTimeUtils.MINUTE, action: () -> Unit) {
        while (true) {
            delay(delay).also {
                action()
            }
        }
    }

    /**
     * Login opens the account screen with 50, and PromoCode asks the controller to show the
     * settings UI with the current journey settings, the search params and true. A null action
     * leaves the dialog with no follow-up.
     */
    internal fun handleRequiredAction(requiredAction: RequiredAction?) {
        when (requiredAction) {
            is RequiredAction.Login -> openMyAccount(50)
            is RequiredAction.PromoCode -> parentController.showSelvoDor(
                planViewModel.reducer.currentState.journeySettings,
                planViewModel.searchParams,
                true
            )

            null -> {
                //no-op
            }
        }
    }

    override fun setupFragmentViews() {
        App.getInstance().appComponent
            .plus(JalnoNiaJourneyModule(this))
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Sends ShowPassengerOptions each time the fragment resumes; requestRefresh sends the same
        // intent on demand.
        planViewModel.handleIntent(PlanEvent.ShowPassengerOptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings are read with a safe cast, so a missing value or one of another type is
        // ignored. The find-tickets flag is checked separately and sends the same intent as the
        // search button.
        setFragmentResultListener("edit_journey_result") { _, bundle ->
            (bundle.getParcelable<Parcelable>("edit_journey_output_state") as? JourneySettingsState)?.let { settings ->
                planViewModel.handleIntent(PlanEvent.ChangeJourneySettings(settings))
            }
            if (bundle.getBoolean("edit_journey_output_find_tickets", false)) {
                planViewModel.handleIntent(PlanEvent.SwapOriginDestination)
            }
        }
        // The stations intent is sent only when the result bundle holds a TicketSearchStations.
        setFragmentResultListener("station_search_result") { _, bundle ->
            val stations =
                bundle.getParcelable<Parcelable>("stations_search_output_stations") as? TicketSearchStations
            if (stations != null) {
                planViewModel.handleIntent(PlanEvent.SelectStations(stations))
            }
        }
        // Started before the repeating block, so navigation events are collected from view
        // creation rather than only while resumed.
        initEffectsCollector()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts this block each time the view lifecycle reaches RESUMED
            // and cancels it when the lifecycle drops below that state. Because it runs in the
            // view's lifecycle scope, it stops for good when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED, DelayedEventCoroutine(this@PlanFragment))
        }
    }

    private fun initEffectsCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the block above, this collection is not tied to a lifecycle state, so it
            // keeps running while the view is stopped and ends only when the view is destroyed.
            planViewModel.events.collect { event ->
                when (event) {
                    is TicketNavigationEvent.NavigateToCaltaTec -> {
                        parentController.showJourneyTickets(event.params, event.result)
                    }

                    is TicketNavigationEvent.SearchErrorEvent -> {
                        showTicketError(event.error)
                    }

                    is TicketNavigationEvent.NoArgEvent -> {
                        showTermsDialog(requireContext())
                    }

                    is TicketNavigationEvent.NavigateToJalsaTor -> {
                    JalsaTorActivity.startFromFragment(this@PlanFragment, event.unifiedTicket)
                    }

                    is TicketNavigationEvent.NavigateToTicketDetails -> {
                    TicketDetailsActivity.startFromBookingRef(this@PlanFragment, event.bookingRef, event.uniqueId)
                    }
                }
            }
        }
    }

    fun requestRefresh() {
        planViewModel.handleIntent(PlanEvent.ShowPassengerOptions)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // Collecting the reducer's state as Compose state recomposes the screen on every
            // change. Each recomposition rebuilds both action objects, so their lambdas see the
            // latest state.
            val state by planViewModel.reducer.state.collectAsState()
            // The departure and arrival taps open ticket options in from/to mode and pass the
            // current via/avoid flag. The via/avoid button always passes true.
            val journeyStationsWidgetActions = JourneyStationsWidgetActions(
                onDepartureStationClicked = {
                    parentController.showTicketOptions(
                        StationEntryMode.ENTER_FROM_TO, JourneyPointType.FROM,
                        planViewModel.searchParams,
                        state.journeyStations.isViaAvoidEnabled
                    )
                },
                onArrivalStationClicked = {
                    parentController.showTicketOptions(
                        StationEntryMode.ENTER_FROM_TO, JourneyPointType.TO,
                        planViewModel.searchParams,
                        state.journeyStations.isViaAvoidEnabled
                    )
                },
                onViaAvoidButtonClicked = {
                    parentController.showTicketOptions(
                        StationEntryMode.ENTER_VIA_AVOID,
                        JourneyPointType.VIA_AVOID,
                        planViewModel.searchParams,
                        true
                    )
                },
                onSwapStations = {
                    planViewModel.handleIntent(PlanEvent.ClearFttTicket)
                },
                onViaAvoidStationChanged = {
                    if (it.isEmpty()) {
                        planViewModel.handleIntent(PlanEvent.ClearRecentSearches)
                    }
                }
            )
            val actions = PlanScreenActions(
                onJourneySettingsChipClicked = {
                      parentController.showSelvoDor(
                          state.journeySettings,
                          planViewModel.searchParams,
                          false
                      )
                },
                onRecentSearchItemClicked = {
                    planViewModel.handleIntent(PlanEvent.SelectRecentSearch(it))
                },
                onSearchButtonClicked = {
                    planViewModel.handleIntent(PlanEvent.SwapOriginDestination)
                },
                onAccountClicked = {
                    openMyAccountForResult(52)
                },
                onOfferClicked = { url ->
                    dashboardAnalytics.trackMarketingBannerView()
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                        startActivity(it)
                    }
                },
                onRefreshPiddState = {
                    planViewModel.handleIntent(PlanEvent.ShowTimeOptions)
                },
                onViewAllIncidentsClicked = {
                    parentController.showEmptyState()
                },
                onIncidentClicked = {
                    JourneyPlannerView.JourneyPlannerViewDefaults.applyDefaults(
                        parentController, it, false, false, false, 12, null
                    )
                    planViewModel.trackPiddClick()
                },
                onTrackAccordionExpandClicked = {
                    planViewModel.trackPiddImpression()
                },
                onFttTicketClicked = {
                    planViewModel.handleIntent(PlanEvent.SelectFttTicket(it))
                    planViewModel.onDeliveryTypeSelected(it.deliveryType)
                }
            )

            // Renders the screen from the collected state and the two action sets built in this
            // composition.
            planScreen(
                state = state,
                actions = actions,
                journeyStationsWidgetActions = journeyStationsWidgetActions
            )
        }
    }
}
