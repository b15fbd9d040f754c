/*
 * Shows a dialog that loads a direct-fulfilment or unified ticket onto a smartcard and reports the
 * outcome through a shared screen view model. The chosen ticket goes to the injected presenter in
 * onCreate, and onViewCreated attaches this view and starts loading. The presenter answers through
 * the view methods: success swaps the card animation for the loaded panel, while each failure
 * dismisses the dialog and posts its own screen event.
 */
package app.welvimex.load

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.showFragmentErrorWithActions
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.jaltevex.ItsoReadSmartcardResult
import app.welvimex.di.ItsoTicketListener
import app.welvimex.di.plus
import app.ui.callbacks.BaseDialogFragment
import app.util2.viewBinding
import app.viewmodel.ScreenViewModel
import com.selridex.app.App
import app.ui.binding3.LoadItsoTicketBinding as FragmentLoadItsoTicketBinding
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UserFriendlyException
import javax.inject.Inject

class LoadItsoTicketFragment(
    private val ticket: DirectFulfillmentTicket?,
    private val messageResId: Int = 0,
    private val unifiedTicket: UnifiedTicket? = null,
) : BaseDialogFragment(), LoadItsoTicketView {
    /**
     * The no-argument constructor, which the system uses when it re-creates a fragment, leaves
     * both tickets null and messageResId at 0, so the presenter then receives a null direct
     * ticket.
     */
    constructor() : this(null)

    private val binding by viewBinding(FragmentLoadItsoTicketBinding::bind)

    @Inject
    lateinit var presenter: LoadingTicketToSmartcardPresenter

    companion object {
        fun showDirect(
            fragmentManager: FragmentManager,
            ticket: DirectFulfillmentTicket?,
            messageResId: Int = 0
        ) {
            LoadItsoTicketFragment(ticket, messageResId).show(fragmentManager, null)
        }
        fun showUnified(fragmentManager: FragmentManager, unifiedTicket: UnifiedTicket, messageResId: Int) {
            LoadItsoTicketFragment(null, messageResId, unifiedTicket).show(fragmentManager, null)
        }
    }

    override fun isDismissible() = true

    /**
     * Builds a subcomponent with this fragment as the ItsoTicketListener and injects presenter.
     * Because presenter is lateinit, this injection has to have run before onCreate reads it.
     */
    override fun injectDependencies() {
        App.getInstance().appComponent.plus(ItsoTicketListener(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A unified ticket takes precedence, and the direct ticket is passed only when it is null;
        // the direct ticket may itself be null.
        unifiedTicket?.let {
            presenter.setUnifiedTicket(it)
        } ?: presenter.setDirectFulfillmentTicket(ticket)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLoadItsoTicketBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is given this view before loading starts, so it already holds the view
        // when startLoading runs.
        presenter.attachView(this)
        loadTicket()
        binding.smartcardView.binding.smartcardCloseButton.visibility = View.GONE
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        if (messageResId != 0) {
            binding.ticketLoadedView.binding.openMyTicketsBtn.setText(messageResId)
        }
        // Tapping the loaded panel's button dismisses this dialog and sets dialogVisible to true
        // on the screen view model.
        binding.ticketLoadedView.binding.openMyTicketsBtn.setOnClickListener { onRetryClicked(it) }
    }

    override fun loadTicket() = presenter.startLoading()

    override fun showSuccess() {
        fadeOutLoader()
        // Success leaves the dialog open on the loaded panel, and it closes only through the close
        // button or the panel's button.
        screenViewModel().events.setValue(ScreenViewModel.ScreenEvent.Confirmed)
    }

    override fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        message: String?,
        details: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
    ) {
        showFragmentErrorWithActions(
            this,
            userFriendlyException,
            message,
            details,
            onPositive,
            onNegative
        )
    }

    /**
     * Runs two 300 ms fades in sequence. Only when the smartcard view reaches alpha 0 is it
     * hidden, and the loaded panel is then enabled, shown from alpha 0 and faded to 1.
     */
    private fun fadeOutLoader() {
        binding.smartcardView.animate()
            .setDuration(300L)
            .alpha(0F)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.smartcardView.visibility = View.INVISIBLE
                    binding.ticketLoadedView.apply {
                        enableButton()
                        alpha = 0F
                        visibility = View.VISIBLE
                        animate()
                            .setDuration(300L)
                            .alpha(1F)
                            .start()
                    }
                }
            })
            .start()
    }

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    private fun onRetryClicked(view: View) {
        dismissDialog()
        (screenViewModel()).dialogVisible.setValue(true)
    }

    /**
     * Each failure path dismisses first and then posts its own event: Failure carries the code,
     * card-not-present posts Cancelled, and generic errors post Dismissed.
     */
    override fun showErrorMessage(code: String) {
        dismissDialog()
        screenViewModel().events.setValue(ScreenViewModel.ScreenEvent.Failure(code))
    }

    override fun showCardNotPresent() {
        dismissDialog()
        screenViewModel().events.setValue(ScreenViewModel.ScreenEvent.Cancelled)
    }

    override fun showGenericError() {
        dismissDialog()
        screenViewModel().events.setValue(ScreenViewModel.ScreenEvent.Dismissed)
    }

    /**
     * The scope is tied to the view lifecycle, so work launched in it is cancelled when the view
     * is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    /** A card that can't take the ticket goes to the screen below, which says why. */
    override fun setCallback(result: ItsoReadSmartcardResult) {
        screenViewModel().navigation.setValue(result)
    }

    override fun refresh() {
        dismissDialog()
    }
}
