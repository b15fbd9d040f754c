/*
 * Hosts the ticket picker as a Compose screen and carries events both ways between the UI and the
 * presenter. setupFragmentViews fills the injected fields, and onCreate already needs the
 * presenter from them. onCreate sends the booking from the nav args once. onCreateView redraws
 * from reducer.state. onViewCreated attaches the fragment so the presenter can call back into it
 * to navigate, show toasts and dialogs, open the date picker or set loading.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ralrilin.di.RalriLinView
import com.selridex.app.App
import com.selridex.app.model.selvodor.RalriLinRequestWL
import com.southwesttrains.journeyplanner.R
import app.config2.FlavourProvider
import datetime.DateTimeUtils
import app.lorrimex.PellaLiaPickerModule
import app.ralrilin.di.plus
import app.dialog.showDialog
import java.util.Calendar
import javax.inject.Inject
import app.pellalia.JourneyDirection
import app.pellalia.PellaLiaPickerArgs
import app.pellalia.PellaLiaPickerView as PellaLiaPickerPresenter
import app.timepicker.TimePickerDialog
import app.ui.BaseFragment

/**
 * Screen that lets the user pick outward and return tickets for a change of journey. Each user
 * action goes to the presenter as an PellaLiaPickerEvent, and the Compose UI redraws from
 * reducer.stateStream.
 */
class PellaLiaPickerFragment : BaseFragment(), PellaLiaPickerView {

    /**
     * Receives the loading and retry requests.
     */
    @Inject
    lateinit var controller: RalriLinView

    /**
     * The import renames this type to PellaLiaPickerPresenter, which keeps it apart from the
     * PellaLiaPickerView interface the fragment itself implements.
     */
    @Inject
    lateinit var presenter: PellaLiaPickerPresenter

    /**
     * Its state flow is the only source the Compose content draws from.
     */
    @Inject
    lateinit var reducer: PellaLiaReducer

    /**
     * Supplies the isDirectRalriLin flag that is passed first to the screen.
     */
    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Supplies orderId, ticketId and postSalesOptionsData for the initial event and navigation.
     */
    private val args: PellaLiaPickerArgs by navArgs()

    override fun setupFragmentViews() {
        // Builds a subcomponent around a module holding this fragment and injects it; reading a
        // lateinit field before this runs throws.
        App.getInstance().getAppComponent().plus(PellaLiaPickerModule(this)).inject(this)
    }

    override fun showSearchRequest(ralriLinRequest: RalriLinRequestWL) {
        // Passes the ticket id from the nav args along with the built request to the reason
        // screen.
        findNavController().navigate(
            PellaLiaPickerDirections.toRalriLinReason(
                args.ticketId,
                ralriLinRequest
            )
        )
    }

    override fun navigateToSelvoDor() {
        // Waits to navigate until the lifecycle is at least STARTED, so a call made while stopped
        // runs later.
        lifecycleScope.launchWhenStarted {
            findNavController().navigate(PellaLiaPickerDirections.toSelvoDor())
        }
    }

    override fun showNoResults() {
        Toast.makeText(
            requireContext(),
            getString(R.string.change_of_journey_ticket_selection_error_toast),
            Toast.LENGTH_SHORT
        ).show()
        // After the toast, the controller's retry state is shown as well.
        controller.showRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)
        // Sent in onCreate, not onCreateView, so it runs once per fragment instance and not again
        // each time the view is recreated.
        presenter.setState(
            PellaLiaPickerEvent.InitWithBooking(
                args.orderId,
                args.ticketId,
                args.postSalesOptionsData
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each emission of reducer.state triggers a recomposition.
                val state by reducer.state.collectAsState()

                // The lambdas map, in order, date-time click, ticket selection, back and reset to
                // their events.
                CojSelvoDorScreen(
                    flavourProvider.isDirectRalriLin(),
                    state,
                    {
                        presenter.setState(
                            PellaLiaPickerEvent.DateTimeClicked(
                                it
                            )
                        )
                    },
                    { travelDirection, selected ->
                        presenter.setState(
                            PellaLiaPickerEvent.TicketSelected(travelDirection, selected)
                        )
                    },
                    {
                        presenter.setState(PellaLiaPickerEvent.Back)
                    }, {
                        presenter.setState(PellaLiaPickerEvent.Reset)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after the view exists, so presenter callbacks have a view to act on.
        presenter.attachView(this)
    }

    override fun setDates(
        direction: JourneyDirection,
        outward: Boolean,
        selectedDate: Calendar?,
        minimumDate: Calendar?,
        type: String?
    ) {
        // With no activity, no picker is shown.
        activity?.let {
            // The listener tags the picked time with the direction, so the presenter knows which
            // leg changed.
            TimePickerDialog.Builder(it.supportFragmentManager)
                .setTitle(type)
                .setFilterCalendar(selectedDate)
                .setMinDate(minimumDate)
                .setMaxDate(DateTimeUtils.maximumDate())
                .setHeaderMode("leave_at_arrive_by", outward)
                .setListener { time, arriveBy ->
                    presenter.setState(
                        PellaLiaPickerEvent.DateTimeSelected(
                            direction,
                            time,
                            arriveBy
                        )
                    )
                }
                .show()
        }
    }

    override fun showErrorDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        doAction: (() -> Unit)?,
        statusCode: String?,
        showRetry: Boolean,
    ) {
        // Stored so the negative action can dismiss it; with a null context the field becomes
        // null.
        dialog = context?.let {
            it.showDialog(
                title,
                message = message,
                neutralButton = positiveButtonText,
                negativeButton = negativeButtonText,
                neutralAction = doAction,
                errorCode = statusCode,
                negativeAction = {
                    if (showRetry) {
                        // With showRetry set, the negative button shows retry rather than
                        // dismissing.
                        controller.showRetry()
                    } else {
                        dialog?.dismiss()
                    }
                }
            )
        }
    }

    override fun setLoading(loading: Boolean) {
        controller.setLoading(loading)
    }

    /**
     * Passes the url to openExternalUrl.
     */
    override fun showMessage(url: String) = openExternalUrl(url)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_change_of_journey, menu)
    }
}
