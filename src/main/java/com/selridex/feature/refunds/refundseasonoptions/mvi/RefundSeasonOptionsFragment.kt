/*
 * Runs the refund step that picks options for a season ticket. It renders a Compose screen from
 * the reducer's state and passes user actions to an injected presenter. setupFragmentViews must
 * inject the dependencies before onCreateView reads the reducer and presenter. onCreateView sends
 * an init event built from the shared refund view model, then collects the reducer's state into
 * the composable. Once the view exists, the presenter gets the loading flag and is attached, and
 * it then calls back into this view to open the date picker, show a dialog, navigate or toggle
 * progress.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.datepicker.DatePickerDialogLauncher
import app.refunds.seasonoptions.RefundSeasonOptionsModule
import app.refunds.seasonoptions.refundSeasonOptionsComponent
import app.dialog.showDialog
import app.refunds.BaseRefundsFragment
import app.refunds.RefundTicket
import refunds.seasonoptions.RefundSeasonOptionsFragmentArgs
import refunds.seasonoptions.RefundSeasonOptionsView as RefundSeasonOptionsPresenter
import java.util.Calendar
import javax.inject.Inject

class RefundSeasonOptionsFragment : BaseRefundsFragment(), RefundSeasonOptionsView {

    private val args by navArgs<RefundSeasonOptionsFragmentArgs>()

    @Inject
    lateinit var presenter: RefundSeasonOptionsPresenter

    @Inject
    lateinit var reducer: RefundSeasonOptionsViewModel

    override fun setupFragmentViews() {
        // The component gets the parent activity's presenter, so the cast throws unless a
        // RefundsActivity hosts this fragment.
        App.getInstance().appComponent.refundSeasonOptionsComponent(
            RefundSeasonOptionsModule(this),
            (activity as RefundsActivity).presenter
        ).inject(this)
    }

    override fun showDateRange(minDate: Calendar, maxDate: Calendar) {
        // The picker opens on the last-used date already in reducer state and is limited to
        // minDate through maxDate. A picked date goes to the presenter as a DateChanged intent,
        // not straight to the reducer.
        DatePickerDialogLauncher(
            { calendar ->
                val dateChangedIntent = RefundSeasonOptionsIntent.DateChanged(calendar)
                presenter.showOptions(dateChangedIntent)
            },
            activity?.supportFragmentManager,
            R.style.MaterialDatePicker,
            getString(R.string.refund_ticket_last_used),
            reducer.state.value.lastUsedDate,
            minDate,
            maxDate
        ).show()
    }

    /**
     * This empty override adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        with(refundViewModel) {
            // first() throws if the ticket list is empty, and the cast throws if the first ticket
            // is not a RefundTicket.
            reducer.dispatch(
                RefundSeasonOptionsEvent.InitEvent(
                    tickets.first() as RefundTicket,
                    travelDate,
                    refundMethod
                )
            )
        }
            .let {
                ComposeView(requireContext()).apply {
                    setContent {
                        // collectAsState recomposes the screen each time the reducer's state
                        // changes.
                        val state = reducer.state.collectAsState()
                        RenderRefundSeasonOptions(
                            state = state.value,
                            view = presenter
                        )
                    }
                }
            }

    override fun onStart() {
        super.onStart()
        controller.setTitle(R.string.refunds_label_refund_my_ticket)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading flag is set from the isReturning argument before attaching, so it is in
        // place before the presenter can call back.
        presenter.showLoading(args.isReturning)
        presenter.attachView(this)
    }

    override fun navigateToRefundSummary(beginRefundData: BeginRefundData) {
        // The inclusive popUpTo removes this screen from the back stack, so Back from the summary
        // skips it. Single-top keeps a second summary from stacking.
        findNavController().navigate(
            RefundSeasonOptionsDirections.toRefundSummary(beginRefundData),
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_from_right)
                .setExitAnim(R.anim.slide_out_to_left)
                .setPopEnterAnim(R.anim.slide_in_from_left)
                .setPopExitAnim(R.anim.slide_out_to_right)
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.RefundSeasonOptions, true)
                .build()
        )
    }

    override fun showRefundReason(
        title: String,
        message: String,
        reference: String?
    ) {
        // If the fragment has no context, dialog becomes null and nothing is shown.
        dialog = context?.let {
            val positiveButtonText = getString(R.string.refunds_failure_dialog_positive_button)
            val negativeButtonText = getString(R.string.refunds_failure_dialog_negative_button)
            val cancelRequestButtonText =
                getString(R.string.refunds_failure_dialog_cancel_request_button_text)
            // The neutral button opens the support page and then closes with cancelRequest true.
            // The extra button closes with false, and the negative button only dismisses.
            it.showDialog(
                title = title,
                message = message,
                neutralButton = positiveButtonText,
                neutralAction = {
                    openExternalUrl(getString(R.string.url_booking_enquiries_support_page))
                    closeAndCancel(true)
                },
                negativeButton = negativeButtonText,
                negativeAction = { dialog?.dismiss() },
                errorCode = reference,
                extraButton = cancelRequestButtonText,
                extraAction = { closeAndCancel(false) }
            )
        }
    }

    override fun onSeasonSelected() {
        // No pop options are given here, so this screen stays on the back stack under the refund
        // options.
        findNavController().navigate(RefundSeasonOptionsDirections.toRefundOptions(false))
    }

    override fun setLoading(loading: Boolean) {
        // The progress indicator lives on the shared controller from the base class.
        controller.setProgressVisible(loading)
    }

    override fun closeAndCancel(cancelRequest: Boolean) {
        controller.closeAndCancel(cancelRequest)
    }

}
