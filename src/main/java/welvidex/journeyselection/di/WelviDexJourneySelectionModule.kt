/*
 * Supplies the journey selection view model and its dependencies for injection, and holds the
 * fragment it was created for. The view model is built from a reducer and collaborators the caller
 * passes in. The three WelviDex use cases are not constructed here. They are resolved from the
 * koin container that App's sdkHandle exposes, so those providers succeed only when that container
 * can supply them.
 */
package welvidex.journeyselection.di

import android.content.Context
import app.config2.ResourceProvider
import app.weltavio.WelviDexAnalytics
import app.tickets.api.TicketAttributesApi
import com.selridex.app.App
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionReducer
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionViewModel
import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.InvalidateWelviDexActionsCacheUseCase
import app.config.DispatcherProvider

class WelviDexJourneySelectionModule(private val fragment: WelviDexJourneySelectionFragment) {
    fun provideViewModel(
        reducer: WelviDexJourneySelectionReducer,
        ticketRepository: TicketAttributesApi,
        dispatcherProvider: DispatcherProvider,
        getWelviDexLinkUseCase: WelviDexStatusUseCase,
        cleanWelviDexActionsCacheUseCase: WelviDexCacheClearer,
        invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
        welviDexAnalytics: WelviDexAnalytics
    ): WelviDexJourneySelectionViewModel {
        // Named arguments tie each dependency to its parameter by name, so reordering the
        // constructor's parameters does not mix them up.
        return WelviDexJourneySelectionViewModel(
            reducer = reducer,
            ticketRepository = ticketRepository,
            dispatcherProvider = dispatcherProvider,
            getWelviDexLinkUseCase = getWelviDexLinkUseCase,
            cleanWelviDexActionsCacheUseCase = cleanWelviDexActionsCacheUseCase,
            invalidateWelviDexActionsCacheUseCase = invalidateWelviDexActionsCacheUseCase,
            welviDexAnalytics = welviDexAnalytics
        )
    }

    fun provideReducer(resourceProvider: ResourceProvider) =
        WelviDexJourneySelectionReducer(resourceProvider)

    fun provideGetWelviDexLinkUseCase(context: Context): WelviDexStatusUseCase {
        // The Context passed in must be the App instance itself; any other Context, such as an
        // Activity, makes this cast throw ClassCastException.
        val appContext = context as App
        // The type fetched is inferred from the declared return type, so changing that type
        // changes what is looked up.
        return appContext.sdkHandle.koin.get()
    }

    fun provideCleanWelviDexActionsCacheUseCase(context: Context): WelviDexCacheClearer {
        val appContext = context as App
        return appContext.sdkHandle.koin.get()
    }

    fun provideInvalidateWelviDexActionsCacheUseCase(context: Context): InvalidateWelviDexActionsCacheUseCase {
        val appContext = context as App
        return appContext.sdkHandle.koin.get()
    }
}
