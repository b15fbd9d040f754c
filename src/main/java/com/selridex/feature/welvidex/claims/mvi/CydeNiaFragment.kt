/*
 * Shows the claims list as a Compose screen driven by an injected CydeNiaViewModel. onCreate hands
 * the activity's intent extras to the view model as an Init action. The Compose content redraws
 * from the view model's state and turns screen callbacks into dispatched actions. A collector
 * scoped to the view turns one-off effects into navigation or opening a URL. The lateinit view
 * model must be injected through setupFragmentViews before onCreate reads it.
 */
package com.selridex.feature.welvidex.claims.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.welvidex.ClaimsScreen
import app.welvidex.WelviDexClaimDirections
import app.welvidex.CydeNiaScreenActions
import app.helpers.createComposeView
import app.ui.BaseFragment
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R
import cydenia.CydeNiaModule
import javax.inject.Inject

class CydeNiaFragment : BaseFragment() {

    @Inject
    lateinit var welviDexViewModel: CydeNiaViewModel

    override fun setupFragmentViews() {
        // Adds a CydeNiaModule bound to this fragment to the app component and fills the fields
        // marked @Inject.
        App.getInstance().appComponent.plus(CydeNiaModule(this)).injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras can be null; each missing key then becomes null in Init.
        val bundle = requireActivity().intent.extras
        welviDexViewModel.clearAnalytics()
        welviDexViewModel.dispatch(
            CydeNiaAction.Init(
                bookingReference = bundle?.getString("booking_reference"),
                ticketId = bundle?.getString("ticket_id")
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the actions cache is dropped each time the
        // fragment becomes visible again.
        welviDexViewModel.invalidateWelviDexActionsCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEventsCollector()
    }

    private fun initEventsCollector() {
        // The collector is tied to the view's lifecycleScope, so a recreated view replaces it
        // rather than adding a second one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends for as long as the view lives; each effect maps to exactly one navigation
            // or URL handler.
            welviDexViewModel.effects.collect { effect ->
                when (effect) {
                    is CydeNiaEffect.CreateAnotherClaim -> navigateToCreateClaim()
                    is CydeNiaEffect.OpenUrl -> openExternalUrl(effect.url)
                }
            }
        }
    }

    private fun navigateToCreateClaim() {
        // The route comes from generated navigation directions, so it must exist in the nav graph
        // hosting this fragment.
        val action = WelviDexClaimDirections.createClaim()
        findNavController().navigate(action)
    }

    // Closes the hosting activity when navigation can't go back any further.
    private fun navigateUpOrFinish() {
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The state is read through collectAsState, so ClaimsScreen recomposes whenever the
        // reducer publishes a new state; the link-failure callback falls back to the URL in the
        // config_delay_repay_url string resource.
        return createComposeView(
            composable = {
                val toWelviDexClaim by welviDexViewModel.state.state.collectAsState()
                ClaimsScreen(
                    state = toWelviDexClaim,
                    screenActions = CydeNiaScreenActions(
                        onClaimClicked = {
                            welviDexViewModel.dispatch(CydeNiaAction.SelectClaim(it))
                        },
                        onMakeAnotherClaimClicked = {
                            welviDexViewModel.dispatch(CydeNiaAction.CloseClicked)
                        },
                        onBackClicked = { navigateUpOrFinish() },
                        onCloseErrorDialog = {
                            welviDexViewModel.dispatch(CydeNiaAction.CreateAnotherClaim)
                        },
                        onLinkRequestFailed = {
                            welviDexViewModel.dispatch(
                                CydeNiaAction.LaunchPortalUrl(
                                    url = resources.getString(R.string.config_delay_repay_url)
                                )
                            )
                        }
                    )
                )
            }
        )
    }

}
