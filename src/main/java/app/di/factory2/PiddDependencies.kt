/*
 * Supplies the list screen's collaborators: three getters fetch a state provider, a refresh
 * provider and an action store from the app's Koin container. The caller passes them, with a
 * mapper, to createPiddPresenter to build the view model.
 */
package app.di.factory2

import android.content.Context
import app.dashboard3.JourneyPlannerView
import app.inject2.PiddListFragment
import app.inject2.PiddListViewModel
import app.repository.RefreshProvider
import app.repository.StateFlowProvider
import app.ticketui.DepartureBoardMapper
import com.selridex.app.App
import pidd.tracking.ActionsStore

class PiddDependencies(private val piddListFragment: PiddListFragment) {

    fun getPiddUseCase(
            context: Context
    ): StateFlowProvider {
        // The cast throws unless the context is the App object; null qualifier and parameters
        // request the default unnamed binding.
        return (context as App).sdkHandle.koin.get(StateFlowProvider::class, null, null)
    }

    fun getPiddAnalytics(context: Context): ActionsStore {
        return (context as App).sdkHandle.koin.get(ActionsStore::class, null, null)
    }

    fun getRefreshPiddUseCase(
            context: Context
    ): RefreshProvider {
        return (context as App).sdkHandle.koin.get(RefreshProvider::class, null, null)
    }

    fun createPiddPresenter(
            refreshPiddUseCase: RefreshProvider,
            getPiddUseCase: StateFlowProvider,
            piddResponseMapper: DepartureBoardMapper,
            piddAnalytics: ActionsStore
    ): PiddListViewModel = PiddListViewModel(
        refreshPiddUseCase,
        getPiddUseCase,
        piddResponseMapper,
        piddAnalytics
    )

    /**
     * Throws if the fragment has no parent or the parent is another type.
     */
    fun getParentController(): JourneyPlannerView =
        piddListFragment.parentFragment as JourneyPlannerView
}
