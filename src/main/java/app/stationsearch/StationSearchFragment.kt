/*
 * Hosts the station search Compose screen and connects it to StationSearchViewModel. Callers build
 * it through newInstance, which packs the entry mode, the focused journey point, the current
 * stations and the via/avoid flag into arguments. onViewCreated unpacks them and sends a single
 * Init intent. Screen callbacks become StationSearchAction intents, and state comes back through
 * the reducer's state, which onCreateView observes. One-off effects are collected for the view's
 * lifetime and turned into dialogs, a snackbar, a hidden loading indicator or a fragment result
 * for the caller.
 */
package app.stationsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dashboard3.JourneyPlannerView
import app.di.providers.JourneyPlanModule
import app.dialog.ErrorDialogs
import app.helpers.NetworkChecker
import app.helpers.createComposeView
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.main.controller.BottomBarBaseActivity
import com.southwesttrains.journeyplanner.R
import journey.stations.JourneyPointType
import journey.stations.JourneyStationsWidgetActions
import journey.stations.StationEntryMode
import javax.inject.Inject

class StationSearchFragment : BaseFragment() {

    @Inject
    lateinit var parentController: JourneyPlannerView

    @Inject
    lateinit var stationSearchViewModel: StationSearchViewModel

    /**
     * The keys are private, so only newInstance writes the arguments and only onViewCreated reads
     * them; the two must stay in step.
     */
    companion object Factory {
        private const val KEY_INPUT_MODE = "station_search_input_mode"
        private const val KEY_INPUT_FOCUS = "station_search_input_focus"
        private const val KEY_INPUT_STATIONS = "station_search_input_stations"
        private const val KEY_VIA_AVOID_ENABLED = "station_search_via_avoid_enabled"

        fun newInstance(
            inputMode: StationEntryMode,
            focusOn: JourneyPointType,
            stations: TicketSearchStations,
            isViaAvoidEnabled: Boolean
        ): StationSearchFragment = StationSearchFragment().apply {

            arguments = bundleOf(
                KEY_INPUT_MODE to inputMode,
                KEY_INPUT_FOCUS to focusOn,
                KEY_INPUT_STATIONS to stations,
                KEY_VIA_AVOID_ENABLED to isViaAvoidEnabled
            )

        }
    }

    /**
     * Wraps the shared error dialog with an empty subtitle, lets a tap outside dismiss it, and
     * returns the dialog it shows.
     */
    private fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes buttonText: Int,
        action: (() -> Unit)
    ): AlertDialog {
        return ErrorDialogs.showDialog(
            context = requireContext(),
            titleText = title,
            messageText = message,
            subtitleText = "",
            buttonText = buttonText,
            action = action
        ).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun setupFragmentViews() {
        // Builds a subcomponent with JourneyPlanModule for this fragment and fills both lateinit
        // fields. onCreateView and onViewCreated read those fields, so they fail with an
        // uninitialised-property error if this has not run first.
        App.getInstance().appComponent.plus(JourneyPlanModule(this)).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BottomBarBaseActivity)?.handleSelection(false)

        // Collection is launched before the Init intent is sent below, so a collector is already
        // started when the view model handles Init.
        collectEvents()

        // When there are no arguments at all, no Init is sent. Each missing entry falls back on
        // its own default. For example, a bundle without the focus key starts with
        // JourneyPointType.NONE but keeps the supplied mode and stations, and a missing via/avoid
        // flag defaults to true.
        arguments?.let { args ->

            val inputMode = args.getParcelable<StationEntryMode>(KEY_INPUT_MODE) ?: StationEntryMode.ENTER_FROM_TO
            val focusOn = args.getParcelable<JourneyPointType>(KEY_INPUT_FOCUS) ?: JourneyPointType.NONE
            val stations = args.getParcelable<TicketSearchStations>(KEY_INPUT_STATIONS) ?: TicketSearchStations()
            val isViaAvoidEnabled = args.getBoolean(KEY_VIA_AVOID_ENABLED, true)

            stationSearchViewModel.onIntent(
                StationSearchAction.Init(
                    inputMode,
                    focusOn,
                    stations,
                    isViaAvoidEnabled
                )
            )
        }
    }

    private fun collectEvents() {

        // Collects the one-off effects emitted by the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view lifecycle scope, so it stops when the view is destroyed and
            // starts again for the next view through onViewCreated.
            stationSearchViewModel.effects.collect { event ->
                when (event) {
                    is StationSearchEffect.OnUserFriendlyError -> {
                        showErrorIfAdded(event.error)
                    }

                    is StationSearchEffect.OnError -> {
                        showDialog(
                            title = event.title,
                            message = event.message,
                            buttonText = R.string.ok,
                            action = event.action
                        )
                    }
                    is StationSearchEffect.OnClose -> {
                        // Closing only hides the parent's loading indicator; no fragment result is
                        // set.
                        parentController.hideLoading()
                    }
                    is StationSearchEffect.OnReturnBackWithResult -> {

                        // The request key and the bundle key are bare strings, and the caller's
                        // result listener must use the same ones to receive the chosen stations.
                        setFragmentResult(
                            "station_search_result",
                            bundleOf(
                                "stations_search_output_stations" to event.stations,
                            )
                        )

                        parentController.hideLoading()
                    }
                    is StationSearchEffect.OnDismiss -> {
                        // The snackbar is anchored to the activity's root decor view, so it covers
                        // the whole window rather than this fragment's view.
                        NetworkChecker.showNoConnectionSnackbar(
                            requireActivity().window.decorView.rootView,
                            requireActivity()
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createComposeView {

        // collectAsState makes the composition read the reducer's latest state and recompose
        // whenever it changes.
        val state = stationSearchViewModel.reducer.state.collectAsState().value

        // Each callback forwards exactly one intent, except the via/avoid button. That button
        // sends ChangeInputMode to ENTER_VIA_AVOID and then moves focus to VIA_AVOID, in that
        // order. Done clears the departure station, Close clears the via stations, and swapping
        // sends ClearSearch.
        StationSearchScreen(
            state = state,
            stationSearchAction = StationSearchActions(
                onDoneClicked = {
                    stationSearchViewModel.onIntent(StationSearchAction.ClearDepartureStation)
                },
                onCloseClicked = {
                    stationSearchViewModel.onIntent(StationSearchAction.ClearViaStations)
                },
                onViaAvoidTypeChanged = { viaAvoidType ->
                    stationSearchViewModel.onIntent(StationSearchAction.ChangeViaAvoidType(viaAvoidType))
                },
                onStationSelected = { station ->
                    stationSearchViewModel.onIntent(StationSearchAction.SelectStation(station))
                },
                onSavedStationSelected = { station ->
                    stationSearchViewModel.onIntent(StationSearchAction.SelectSavedStation(station))
                },
                journeyStationsWidgetActions = JourneyStationsWidgetActions(
                    onDepartureStationChanged = { station ->
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeDepartureStation(station))
                    },
                    onArrivalStationChanged = { station ->
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeArrivalStation(station))
                    },
                    onViaAvoidStationChanged = { station ->
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeViaAvoidStation(station))
                    },
                    onViaAvoidButtonClicked = {
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeInputMode(StationEntryMode.ENTER_VIA_AVOID))
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeStationFocus(JourneyPointType.VIA_AVOID))
                    },
                    onSwapStations = {
                        stationSearchViewModel.onIntent(StationSearchAction.ClearSearch)
                    },
                    onFocusChanged = { focusedStation ->
                        stationSearchViewModel.onIntent(StationSearchAction.ChangeStationFocus(focusedStation))
                    },
                ),
            ),
        )
    }
}
