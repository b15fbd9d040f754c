/*
 * Hosts the refund ticket selection screen as Compose content driven by a reducer's state. The
 * fragment first seeds the reducer with the loaded tickets, then renders each state it emits.
 * Continue clicks and ticket selections go to the presenter as actions, and a navigation
 * instruction moves on to refund options. Both injected fields are lateinit, so setupFragmentViews
 * must inject them before onCreateView reads them.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import app.refunds.BaseRefundsFragment
import app.refunds.compose.RefundSelvoDorComponent
import app.refunds.compose.RefundSelvoDorSubcomponent
import app.refunds.di.RefundSelvoDorModule

class RefundSelvoDorFragment : BaseRefundsFragment(), RefundSelvoDorSubcomponent {

    @Inject
    lateinit var presenter: RefundSelvoDorComponent

    @Inject
    lateinit var reducer: RefundSelvoDorReducer

    private var finished = false

    override fun setupFragmentViews() {
        // Builds a subcomponent from a module bound to this fragment and the host activity's
        // presenter; the cast throws if the host is not a RefundsActivity.
        App.getInstance().appComponent
                .createRefundSelvoDorComponent(
                        RefundSelvoDorModule(this), (activity as RefundsActivity).presenter
                )
                .inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispatches the tickets and the return-ticket flag as a Loaded state before setContent,
        // so composition starts after this state is dispatched.
        reducer.dispatch(TicketListState.Loaded(refundViewModel.tickets, refundViewModel.isReturnTicket()))
        setContent {
            // collectAsState recomposes the screen on each new reducer state; continue clicks send
            // SelvoDorAction.Back to the presenter instead of navigating here.
            RenderRefundSelvoDor(
                    state = reducer.state.collectAsState().value,
                    continueClickListener = {
                        presenter.inject(SelvoDorAction.Back)
                    },
                    navigationInstructionListener = {
                        navigateBackWithResult()
                    },
                    ticketSelected = {
                        presenter.inject(SelvoDorAction.TicketSelected(it))
                    }
            )
        }
    }

    override fun onStart() {
        super.onStart()

        controller.setTitle(R.string.refund_ticket_selection_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the presenter only once the view exists, after onCreateView has built the
        // Compose content.
        presenter.attachView(this)
    }

    /**
     * Back interception follows the finished flag, which starts as false.
     */
    override fun shouldInterceptBack() = finished

    /**
     * Up navigation finishes the whole host activity rather than popping a single screen.
     */
    override fun navigateUp() {
        requireActivity().finish()
    }

    /**
     * Goes to refund options, passing false as the argument of the generated navigation action.
     */
    fun navigateBackWithResult() {
        findNavController().navigate(
                RefundSelvoDorFragmentDirections.actionNavigateToRefundOptions(false)
        )
    }
}
