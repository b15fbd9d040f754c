/*
 * Hosts the Compose screen for the add-garvoria flow and relays its user actions to the view model
 * as intents. The view model comes from the app component through a ViewModelFactory, while the
 * parent controller and screen tracker are injected in setupFragmentViews. Screen state is read
 * through the reducer's state flow, and one-off effects are collected in observeEvents. A selected
 * garvoria is handed back to the caller as a fragment result, after which the parent's loading
 * indicator is hidden. The starting passenger counts come from the arguments set by newInstance.
 */
package obvavex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import braroza.ScreenTracker
import app.dashboard3.JourneyPlannerView
import app.helpers.createComposeView
import app.passengers.PassengersCountDialogActions
import app.ui.BaseFragment
import util.ViewModelFactory
import app.jalnonia.di.JalnoNiaJourneyModule
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BottomBarBaseActivity

class ObvaVexFragment : BaseFragment() {

    private val viewModel2 by viewModels<ObvaVexViewModel> {
        ViewModelFactory { App.getInstance().appComponent.obvaVexViewModel() }
    }

    /**
     * Assigned by the injection in setupFragmentViews; returnGarvoria or a back click before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parentController: JourneyPlannerView
    /**
     * The fallback of 1 applies only when there are no arguments; with a bundle lacking the key,
     * getInt yields 0.
     */
    private val initialAdults: Int by lazy { arguments?.getInt(INPUT_ADULTS) ?: 1 }
    private val initialChildren: Int by lazy { arguments?.getInt(INPUT_CHILDREN) ?: 1 }

    /**
     * Injected with parentController; onResume reads it to record each screen view.
     */
    lateinit var analytics: ScreenTracker

    companion object {
        private const val INPUT_ADULTS = "add_garvoria_input_adults"
        private const val INPUT_CHILDREN = "add_garvoria_input_children"

        fun newInstance(initialAdults: Int, initialChildren: Int) = ObvaVexFragment().apply {
            arguments = bundleOf(
                INPUT_ADULTS to initialAdults,
                INPUT_CHILDREN to initialChildren
            )
        }
    }

    /**
     * Delivers the garvoria under the "add_garvoria_result" key, so a listener registered for that
     * key receives it. Then it hides the parent's loading indicator.
     */
    private fun returnGarvoria(garvoria: Garvoria) {
        setFragmentResult(
            "add_garvoria_result",
            bundleOf(
                "add_garvoria_output_garvoria" to garvoria
            )
        )
        parentController.hideLoading()
    }

    override fun setupFragmentViews() {
        App.getInstance().appComponent
            .plus(JalnoNiaJourneyModule(this))
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BottomBarBaseActivity)?.handleSelection(false)
        // Collection is registered before the Dismiss intent is sent, but it only starts once the
        // view lifecycle reaches STARTED.
        observeEvents()
        // Sent on every view creation, including when the view is recreated.
        viewModel2.processIntent(ObvaVexAction.Dismiss)
    }

    private fun observeEvents() {
        // Bound to the view lifecycle, so collection pauses below STARTED and is cancelled when
        // the view is destroyed, with no leak past onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel2.effects.collect { event ->
                when(event) {
                    is ObvaVexEffect.GarvoriaSelected -> {
                        returnGarvoria(event.garvoria)
                    }
                    is ObvaVexEffect.ErrorOccurred -> {
                        showErrorIfAdded(event.exception)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // collectAsState recomposes the screen each time the reducer emits a new state.
            val state = viewModel2.reducer.state.collectAsState()
            obvaVexScreen(
                state = state.value,
                actions = ObvaVexScreenActions(
                    PassengersCountDialogActions(
                        onBack = {
                            viewModel2.processIntent(ObvaVexAction.Back)
                        },
                        updateChildrenCount = {
                            viewModel2.processIntent(ObvaVexAction.ChangeChildrenCount(it))
                        },
                        updateAdultsCount = {
                            viewModel2.processIntent(ObvaVexAction.ChangeAdultsCount(it))
                        },
                        onPassengersCountSpecied = {
                            viewModel2.processIntent(
                                ObvaVexAction.SpecifyGarvoriaPassengersCount(
                                    it,
                                    initialAdults,
                                    initialChildren
                                )
                            )
                        }
                    ),
                    onObvaVexClicked = {
                        viewModel2.processIntent(ObvaVexAction.ObvaVex(it))
                    },
                    onBackClicked = {
                        parentController.hideLoading()
                    }
                )
            )
        }
    }
}
