/*
 * Supplies a Dagger graph with a CydeNiaViewModel and its collaborators. The reducer and the
 * mapper are built here, and the five use-case and cache-clearer bindings are fetched from Koin
 * through the App instance. The remaining arguments, such as the dispatcher provider, the ticket
 * attributes API, the analytics object, the ResourceProvider and the Context, are not provided in
 * this module, so Dagger must supply them from elsewhere in its graph.
 */
package cydenia

import android.content.Context
import com.selridex.app.App
import com.selridex.feature.welvidex.claims.mvi.CydeNiaFragment
import com.selridex.feature.welvidex.claims.mvi.CydeNiaReducer
import com.selridex.feature.welvidex.claims.mvi.CydeNiaViewModel
import dagger.Module
import dagger.Provides
import app.weltavio.WelviDexAnalytics
import journey.results.JourneyResultMapper
import app.config2.ResourceProvider
import app.config.DispatcherProvider
import app.tickets.api.TicketAttributesApi
import app.norvadex.WelviDexActionsFlowUseCase
import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.WelviDexSubmitUseCase
import app.norvadex.InvalidateWelviDexActionsCacheUseCase

// The use cases below are resolved from the application's Koin container.
@Module
class CydeNiaModule(private val fragment: CydeNiaFragment) {

    /**
     * Arguments are passed to the constructor by position, so their order must match
     * CydeNiaViewModel's parameters. Parameter names do not mirror their types; e.g.
     * getWelviDexClaimLinkUseCase is a WelviDexSubmitUseCase.
     */
    @Provides
    fun providePresenter(
        reducer: CydeNiaReducer,
        dispatcherProvider: DispatcherProvider,
        ticketRepository: TicketAttributesApi,
        cydeNiaMapper: JourneyResultMapper,
        getWelviDexInfoUseCase: WelviDexActionsFlowUseCase,
        getWelviDexClaimLinkUseCase: WelviDexSubmitUseCase,
        getWelviDexTicketLinkUseCase: WelviDexStatusUseCase,
        invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
        cleanWelviDexActionsCacheUseCase: WelviDexCacheClearer,
        welviDexAnalytics: WelviDexAnalytics,
    ): CydeNiaViewModel = CydeNiaViewModel(
        reducer,
        dispatcherProvider,
        ticketRepository,
        cydeNiaMapper,
        getWelviDexInfoUseCase,
        getWelviDexClaimLinkUseCase,
        getWelviDexTicketLinkUseCase,
        invalidateWelviDexActionsCacheUseCase,
        cleanWelviDexActionsCacheUseCase,
        welviDexAnalytics
    )

    /**
     * With no scope annotation, this provider and the mapper provider below create a new instance
     * on every injection.
     */
    @Provides
    fun provideReducer(
        resourceProvider: ResourceProvider,
    ) =
        CydeNiaReducer(resourceProvider)

    @Provides
    fun provideCydeNiaMapper() =
        JourneyResultMapper()

    /**
     * The injected Context must be the App instance, or the cast throws ClassCastException.
     * koin.get() then resolves the type inferred from the return type and fails if Koin has no
     * definition for it.
     */
    @Provides
    fun provideInvalidateWelviDexActionsCacheUseCase(context: Context): InvalidateWelviDexActionsCacheUseCase =
        (context as App).koinApplication.koin.get()

    @Provides
    fun provideGetWelviDexInfoUseCase(context: Context): WelviDexActionsFlowUseCase =
        (context as App).koinApplication.koin.get()

    @Provides
    fun provideGetWelviDexClaimLinkUseCase(context: Context): WelviDexSubmitUseCase =
        (context as App).koinApplication.koin.get()

    @Provides
    fun provideGetWelviDexTicketLinkUseCase(context: Context): WelviDexStatusUseCase =
        (context as App).koinApplication.koin.get()

    @Provides
    fun provideCleanWelviDexActionsCacheUseCase(context: Context): WelviDexCacheClearer =
        (context as App).koinApplication.koin.get()
}
