/*
 * Hosts the journey selection screen. It reads a booking reference and ticket id from the
 * activity's intent and sends them to WelviDexJourneySelectionViewModel as a LoadTicket intent. It
 * then renders the reducer's state through a Compose screen whose callbacks become further
 * intents. One-off view model events are collected for as long as each view lives. Both the
 * screen's back action and the system back press go through finishIfNoBackStack.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.selridex.app.App
import app.cydevex.WelviDexJourneySelectionScreen
import app.cydevex.WelviDexJourneySelectionScreenActions
import app.helpers.createComposeView
import app.ui.BaseFragment
import welvidex.journeyselection.di.WelviDexJourneySelectionModule
import com.southwesttrains.journeyplanner.R

class WelviDexJourneySelectionFragment : BaseFragment() {

    /**
     * Filled by the injection in setupFragmentViews, and lateinit has no default, so reading it
     * before then throws.
     */
    lateinit var welviDexViewModel: WelviDexJourneySelectionViewModel

    override fun setupFragmentViews() {
        // Builds a sub-component from the app component with a module bound to this fragment, then
        // injects welviDexViewModel.
        App.getInstance().appComponent.plus(WelviDexJourneySelectionModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras come from the hosting activity's intent, not from fragment arguments. When the
        // extras or either key are absent, LoadTicket carries null for that field.
        val args = requireActivity().intent.extras
        welviDexViewModel.send(
            WelviDexJourneySelectionIntent.LoadTicket(
                bookingReference = args?.getString("booking_reference"),
                ticketId = args?.getString("ticket_id")
            )
        )
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses the
        // callback while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so init is called again each time the fragment
        // returns to the foreground.
        welviDexViewModel.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventsCollector()
    }

    private fun initEventsCollector() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and a new
        // collector starts with the next view. Only OpenUrl is acted on, and every other event is
        // ignored here.
        viewLifecycleOwner.lifecycleScope.launch {
            welviDexViewModel.events.collect { event ->
                when (event) {
                    is WelviDexJourneyEvent.OpenUrl -> openExternalUrl(event.url)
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
        createComposeView {
            // Recomposes whenever the reducer publishes a new state through setState.
            val state by welviDexViewModel.reducer.state.collectAsState()
            // Screen callbacks are mapped to intents here. The continue action passes its
            // isOutward flag unchanged into MakeClaim. A failed link request sends the
            // config_delay_repay_url string as LaunchPortalUrl.
            WelviDexJourneySelectionScreen(
                state = state,
                actions =
                    WelviDexJourneySelectionScreenActions(
                        onSelectedOutward = { welviDexViewModel.send(WelviDexJourneySelectionIntent.RetryLoad) },
                        onSelectedReturn = { welviDexViewModel.send(WelviDexJourneySelectionIntent.ReturnToTickets) },
                        onBackClicked = { finishIfNoBackStack() },
                        onContinueClicked = { isOutward ->
                            welviDexViewModel.send(WelviDexJourneySelectionIntent.MakeClaim(isOutward))
                        },
                        onCloseErrorDialog = {
                            welviDexViewModel.send(WelviDexJourneySelectionIntent.ErrorDismissed)
                        },
                        onLinkRequestFailed = {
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
     * Created with the fragment instance, before onCreate runs, so it exists when onCreate
     * registers it. Since it starts enabled, it takes every back press while registered.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishIfNoBackStack()
            }
        }

    /**
     * Shared by the screen's back action and the system back callback, so both try the navigation
     * stack first.
     */
    internal fun finishIfNoBackStack() {
        if (!findNavController().navigateUp()) {
            // Navigation did not handle the back press, so close the activity
            requireActivity().finish()
        }
    }
}
