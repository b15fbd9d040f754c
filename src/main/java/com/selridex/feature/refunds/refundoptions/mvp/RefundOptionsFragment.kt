/*
 * Shows the refund amendment options as a Compose screen driven by the injected store's state, and
 * passes the user's choices to the presenter or to navigation. Dependencies are injected through a
 * component built with the hosting RefundsActivity's presenter, and the presenter receives this
 * fragment as its view in onViewCreated. The presenter then calls back through the view methods to
 * open the refund summary, show dialogs, toggle progress or leave. Several writes and dialog
 * buttons differ when the alternate flavour is active.
 */
package com.selridex.feature.refunds.refundoptions.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import alsano.AlsaNoComposable
import alsano.AlsaNoStore
import alsano.RefundOptionsFragmentArgs
import alsano.RefundOptionsPresenter
import alsano.RefundOptionsView
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.backenddata.AmendmentOption
import app.refunds.BaseRefundsFragment
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import app.config2.FlavourProvider
import app.feature.refunds.RefundOptionsModule
import app.dialog.showDialog
import javax.inject.Inject
import app.di.factory.RefundTracker

class RefundOptionsFragment :
    BaseRefundsFragment(),
    RefundOptionsView {

    /**
     * isReturning from these args affects the summary navigation options, whether the menu
     * appears, and what is passed on to the reason-detail screen.
     */
    private val args: RefundOptionsFragmentArgs by navArgs()

    @Inject
    lateinit var reducer: AlsaNoStore

    @Inject
    lateinit var presenter: RefundOptionsPresenter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var analytics: RefundTracker

    override fun setupFragmentViews() {
        // Assumes the host is a RefundsActivity, so the cast throws in any other activity; the
        // lateinit fields below stay unset until this inject call runs.
        App.getInstance().appComponent.plusRefundOptions(
            RefundOptionsModule(this),
            (activity as RefundsActivity).presenter
        )
            .inject(this)
    }

    override fun openRefundJourney(selectedAmendmentOption: AmendmentOption, refundData: BeginRefundData) {
        // Only the default flavour records the chosen option's title and id and clears any earlier
        // reason; the alternate flavour leaves refundViewModel unchanged.
        if (!flavourProvider.isAlternateFlavour()) {
            refundViewModel.amendmentDescription = selectedAmendmentOption.title
            refundViewModel.amendmentId = selectedAmendmentOption.id
            refundViewModel.amendmentReason = null
        }
        // When returning, RefundOptions is popped inclusively and the summary launches single top,
        // so back from the summary does not land here again. Otherwise this screen stays on the
        // back stack.
        if (args.isReturning) {
            val options = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_from_right)
                .setExitAnim(R.anim.slide_out_to_left)
                .setPopEnterAnim(R.anim.slide_in_from_left)
                .setPopExitAnim(R.anim.slide_out_to_right)
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.RefundOptions, inclusive = true)
                .build()
            findNavController().navigate(
                RefundDirections.toRefundSummary(refundData),
                options
            )
        } else {
            findNavController().navigate(RefundDirections.toRefundSummary(refundData))
        }
    }

    override fun showRefundSummary(
        title: String?,
        message: String?,
        primaryLabel: String?,
        secondaryLabel: String?,
        tertiaryLabel: String?,
        primaryDetail: String?,
        isAmendable: Boolean
    ) {
        // The neutral action opens support with the given isAmendable flag. The negative action
        // passes isAmendable to cancelRefund in the alternate flavour, but the default flavour
        // cancels and then closes with true. takeUnless gives the extra button a null label in the
        // alternate flavour.
        dialog = context?.showDialog(title, message = message,
            neutralButton = primaryLabel, errorCode = primaryDetail,
            neutralAction = {
                presenter.onVisitSupportClicked(isAmendable)
                analytics.trackRefundBeginErrorDismissed(refundViewModel.buildAnalytics(), refundViewModel.analyticsInfo)
            },
            negativeButton = secondaryLabel,
            negativeAction = {
                if (flavourProvider.isAlternateFlavour()) {
                    presenter.cancelRefund(isAmendable)
                } else {
                    presenter.cancelRefund()
                    controller.closeAndCancel(true)
                }
                analytics.trackRefundBeginErrorAborted(
                    refundViewModel.buildAnalytics(),
                    refundViewModel.analyticsInfo,
                    RefundTracker.AbortType.WEBFORM
                )
            },
            extraButton = tertiaryLabel.takeUnless { flavourProvider.isAlternateFlavour() },
            extraAction = {
                presenter.onVisitSupportClicked(true)
                analytics.trackRefundBeginErrorAborted(
                    refundViewModel.buildAnalytics(),
                    refundViewModel.analyticsInfo,
                    RefundTracker.AbortType.ABORT
                )
            }
        )
    }

    /**
     * Example: a direct refund that cannot switch type gets no menu. A non-direct refund opened
     * for the first time shows the parent menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The refund menu is hidden when returning to this screen.
        if (!args.isReturning && (!refundViewModel.isDirectRefund() || refundViewModel.canSwitchRefundType())) {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the options each time the store's state changes. The
                // click callbacks route to handleAmendmentOption or to the presenter.
                AlsaNoComposable(
                    reducer.state.collectAsState().value,
                    isCollecting = false,
                    showListHeader = flavourProvider.isAlternateFlavour(),
                    onClicked = { handleAmendmentOption(it) },
                    onCloseClicked = { presenter.cancelRefund() },
                    onRefundClaimant = { presenter.onContinueClicked() }
                )
            }
        }
    }

    @SuppressWarnings("KDocMissingDocumentation")
    override fun onResume() {
        super.onResume()
        controller.setTitle(
            if (refundViewModel.isTicketRefund()) {
                R.string.refunds_label_refund_my_ticket
            } else {
                R.string.refunds_label_refund_my_journey
            }
        )
        // If the store holds no options when the screen resumes, the presenter's back handling
        // runs so an empty list is never left on screen.
        if (reducer.state.value.alsaNo.isEmpty()) {
            presenter.onBackClicked()
        }
    }

    @SuppressWarnings("KDocMissingDocumentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only after the view exists, so its callbacks can show dialogs
        // and navigate.
        presenter.attachView(this)
    }

    override fun shouldInterceptBack(): Boolean {
        // Back is intercepted for every refund except a direct one.
        return !refundViewModel.isDirectRefund()
    }

    @SuppressWarnings("KDocMissingDocumentation")
    override fun setLoading(loading: Boolean) = controller.setProgressVisible(loading)

    @SuppressWarnings("KDocMissingDocumentation")
    override fun showMessage(url: String) = openExternalUrl(url)

    override fun showNeedHelp(
        title: String?,
        message: String?,
        primaryLabel: String?,
        secondaryLabel: String?,
        primaryDetail: String?
    ) {
        // The neutral button goes back through the presenter. The negative button always opens
        // support with true, whatever the flavour.
        dialog = context?.showDialog(title, message = message,
            neutralButton = primaryLabel, errorCode = primaryDetail,
            neutralAction = {
                presenter.onBackClicked()
            },
            negativeButton = secondaryLabel,
            negativeAction = {
                presenter.onVisitSupportClicked(true)
            }
        )
    }

    override fun goBack() {
        // Passes false here, unlike the default-flavour cancel path in showRefundSummary, which
        // passes true.
        controller.closeAndCancel(false)
    }

    private fun handleAmendmentOption(option: AmendmentOption) {
        // Options that need an explanation open the reason-detail screen with isReturning, the
        // title and the id. Any other option asks the presenter for its support dialog instead.
        if (option.explanationMandatory) {
            findNavController().navigate(RefundDirections.toRefundReasonDetail(
                args.isReturning,
                option.title,
                option.id
            ))
        } else {
            presenter.showSupportDialog(option)
        }
    }

}
