package com.selridex.feature.welvidex.journeyselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selridex.app.App
import app.cydevex.WelviDexJourneySelectionScreen
import app.cydevex.JourneySelectionActions
import helpers.ComposeFragmentHelper
import app.ui.BaseFragment
import welvidex.journeyselection.di.WelviDexJourneySelectionModule
import com.southwesttrains.journeyplanner.R

class WelviDexJourneySelectionFragment : BaseFragment() {

    lateinit var welviDexViewModel: WelviDexJourneySelectionViewModel

    override fun setupFragmentViews() {
        App.getInstance().appComponent.plus(WelviDexJourneySelectionModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Booking reference and ticket id come from the hosting activity's intent, not fragment
        // arguments; either may be null and is passed on as is.
        val args = requireActivity().intent.extras
        welviDexViewModel.send(
            WelviDexJourneySelectionIntent.LoadTicket(
                bookingReference = args?.getString("booking_reference"),
                ticketId = args?.getString("ticket_id")
            )
        )
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning from another screen reloads the
        // data.
        welviDexViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts per view creation, so a recreated view gets a fresh collector.
        initEventsCollector()
    }

    private fun initEventsCollector() {
        lifecycleScope.j {
            welviDexViewModel.events().collect { event ->
                when (event) {
                    is WelviDexJourneyEvent.ShowError -> openExternalUrl(event.message)
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        ComposeFragmentHelper.createComposeView(this) {
            // Recomposes whenever the reducer publishes a new state.
            val state by welviDexViewModel.reducer.state.collectAsState()
            WelviDexJourneySelectionScreen(
                state = state,
                actions =
                    JourneySelectionActions(
                        onRetryLoad = { welviDexViewModel.send(WelviDexJourneySelectionIntent.RetryLoad) },
                        onReturnToTickets = { welviDexViewModel.send(WelviDexJourneySelectionIntent.ReturnToTickets) },
                        onBack = { finishIfNoBackStack() },
                        onMakeClaim = { isOutward ->
                            welviDexViewModel.send(WelviDexJourneySelectionIntent.MakeClaim(isOutward))
                        },
                        onErrorDismissed = {
                            welviDexViewModel.send(WelviDexJourneySelectionIntent.ErrorDismissed)
                        },
                        onLaunchPortal = {
                            welviDexViewModel.send(
                                WelviDexJourneySelectionIntent.LaunchPortalUrl(
                                    resources.getString(R.string.config_delay_repay_url),
                                ),
                            )
                        },
                    ),
            )
        }

    /**
     * Enabled from creation, so it intercepts every system back press while this fragment is
     * registered.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishIfNoBackStack()
            }
        }

    /**
     * Shared by the system back press and the on-screen back action, so both behave the same.
     */
    internal fun finishIfNoBackStack() {
        if (!findNavController().t()) {
            // Navigation did not handle the back press, so close the activity
            requireActivity().finish()
        }
    }
}
