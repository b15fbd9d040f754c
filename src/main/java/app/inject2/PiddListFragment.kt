/*
 * Shows the list screen as Compose content inside a fragment and links it to an injected view
 * model and parent controller. The view model is started in onCreate, and its state flow drives
 * the screen. Screen actions call back into the controller or the view model. The host activity's
 * selection handling is turned off when the view is created and turned back on in onDestroy.
 */
package app.inject2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.dashboard3.JourneyPlannerView
import app.di.factory2.PiddDependencies
import app.helpers.createComposeView
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.main.controller.BottomBarBaseActivity
import javax.inject.Inject

class PiddListFragment : BaseFragment() {
    @Inject
    lateinit var parentController: JourneyPlannerView

    @Inject
    lateinit var piddListViewModel: PiddListViewModel

    override fun setupFragmentViews() {
        App.getInstance().appComponent.with(PiddDependencies(this)).inject(this)
    }

    /**
     * piddListViewModel is lateinit, so injection in setupFragmentViews must already have run by
     * this point, or onStart throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        piddListViewModel.onStart()
    }

    /**
     * The safe casts here and in onViewCreated make both calls no-ops when the host is not a
     * BottomBarBaseActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? BottomBarBaseActivity)?.handleSelection(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BottomBarBaseActivity)?.handleSelection(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // collectAsState makes the screen recompose on each new state value, and the actions
        // object is rebuilt on every recomposition.
        return createComposeView(
            composable = {
                val value by piddListViewModel.piddState.collectAsState()
                val actions = PiddListActions(
                    onDoneClicked = { parentController.hideLoading() },
                    onIncidentClicked = {
                        JourneyPlannerView.JourneyPlannerViewDefaults.applyDefaults(parentController, it, false, false, false, 8, null)
                        piddListViewModel.onIncidentOpened()
                    },
                    onRefreshPidd = {
                        piddListViewModel.onIntent(Sentinel.SentinelImpl.instance)
                    }
                )
                PiddListScreen(
                    value,
                    actions
                )
            }
        )
    }

    companion object Factory {
        fun create(): PiddListFragment {
            return PiddListFragment()
        }
    }
}
