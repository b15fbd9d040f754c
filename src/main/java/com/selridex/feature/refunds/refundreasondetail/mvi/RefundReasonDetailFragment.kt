/*
 * Hosts the screen where a customer explains a chosen refund reason. It renders a Compose text
 * field and passes each submission to the injected presenter. setupFragmentViews injects
 * dependencies from a component built with this fragment and the hosting RefundsActivity's
 * presenter. onViewCreated then gives the presenter the reason title and code before attaching
 * itself as its view. The presenter calls back through the RefundReasonDetailView methods to
 * toggle progress, open the summary or show a three-button failure dialog. The isReturning
 * argument changes both the options menu and how far the back stack is popped on the way to the
 * summary.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.dialog.showDialog
import javax.inject.Inject
import app.refund2.ReasonDetailComposable
import app.refund2.RefundReasonDetailView as ReasonDetailPresenter
import app.refund2.RefundReasonDetailFragmentArgs
import app.di.factory.RefundTracker
import app.refunds.BaseRefundsFragment
import app.refunds.detail.RefundReasonDetailModule

class RefundReasonDetailFragment : BaseRefundsFragment(), RefundReasonDetailView {

    @Inject
    lateinit var presenter: ReasonDetailPresenter

    @Inject
    lateinit var analytics: RefundTracker

    private val args: RefundReasonDetailFragmentArgs by navArgs()

    override fun setupFragmentViews() {
        // The cast requires the host to be RefundsActivity, otherwise it throws
        // ClassCastException; the activity's presenter is handed to the component factory
        // alongside this screen's module.
        App.getInstance().appComponent.createRefundReasonDetailComponent(
            RefundReasonDetailModule(this),
            (activity as RefundsActivity).presenter
        ).inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When the screen is reached with isReturning set, the base menu is never added, so no
        // options appear.
        if (!args.isReturning) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // The stored explanation pre-fills the composable; null becomes an empty string.
                // Submitting sends the text to the presenter as a DefaultErrorState.
                ReasonDetailComposable(refundViewModel.amendmentReason.orEmpty()) { text ->
                    presenter.showModel(
                        RefundReasonDetailModel(
                            text = text
                        )
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // takeIf keeps the ticket label only when isSeasonOrFlexi() is true; for any other ticket
        // it yields null and the elvis falls back to the journey label.
        val title = (R.string.refunds_label_refund_my_ticket)
            .takeIf { refundViewModel.isSeasonOrFlexi() } ?: R.string.refunds_label_refund_my_journey
        controller.setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(presenter) {
            // This must run before attachView and before any submission, because the presenter
            // reads the stored title and code when it tracks the submission and when it saves a
            // successful result.
            showReason(
                args.reasonTitle,
                args.reasonCode
            )
            attachView(this@RefundReasonDetailFragment)
        }
    }

    override fun showSummary(beginRefundData: BeginRefundData) {
        val action = RefundReasonDetailDirections.toRefundSummary(beginRefundData)
        // setLaunchSingleTop stops a second summary from stacking if one is already on top.
        val option = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_from_right)
            .setExitAnim(R.anim.slide_out_to_left)
            .setPopEnterAnim(R.anim.slide_in_from_left)
            .setPopExitAnim(R.anim.slide_out_to_right)
            .setLaunchSingleTop(true)
            .setPopUpTo(
                if (args.isReturning) R.id.RefundOptions else R.id.RefundReasonDetail,
                true
            )
            .build()
        findNavController().navigate(action, option)
    }

    override fun showReasonDetails(title: String, message: String, details: String?) {
        // If the fragment has no context, dialog is set to null and nothing is shown.
        dialog = context?.let { context ->
            val primaryButtonText = getString(R.string.refunds_failure_dialog_positive_button)
            val secondaryButtonText = getString(R.string.refunds_failure_dialog_negative_button)
            val tertiaryButtonText = getString(R.string.refunds_failure_dialog_cancel_request_button_text)

            // Labels and slots are crossed over. The negative slot uses the secondary label and
            // only records the dismissal. The neutral slot uses the primary label, opens the
            // support page, tracks a WEBFORM abort and calls closeAndCancel(true). The extra slot
            // tracks an ABORT and calls closeAndCancel(false).
            context.showDialog(
                title = title,
                message = message,
                errorCode = details,
                negativeButton = secondaryButtonText,
                negativeAction = {
                    analytics.trackRefundBeginErrorDismissed(
                        refundViewModel.buildAnalytics(),
                        refundViewModel.analyticsInfo
                    )
                },
                neutralButton = primaryButtonText,
                neutralAction = {
                    openExternalUrl(getString(R.string.url_booking_enquiries_support_page))
                    analytics.trackRefundBeginErrorAborted(
                        refundViewModel.buildAnalytics(),
                        refundViewModel.analyticsInfo,
                        RefundTracker.AbortType.WEBFORM
                    )
                    closeAndCancel(true)
                },
                extraButton = tertiaryButtonText,
                extraAction = {
                    analytics.trackRefundBeginErrorAborted(
                        refundViewModel.buildAnalytics(),
                        refundViewModel.analyticsInfo,
                        RefundTracker.AbortType.ABORT
                    )
                    closeAndCancel(false)
                }
            )
        }
    }

    override fun setLoading(loading: Boolean) {
        // Progress is shown through the shared controller rather than inside this screen.
        controller.setProgressVisible(loading)
    }

    override fun closeAndCancel(closing: Boolean) {
        // The flag is true after the support-page route and false after a plain abort, as passed
        // from the dialog.
        controller.closeAndCancel(closing)
    }
}
