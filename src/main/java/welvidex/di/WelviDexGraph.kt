/*
 * Builds the delay repay screens' view models by hand and sets them, with a browser launcher, on
 * the fragments it is given. The resources, the dispatcher provider and the wallet ticket
 * repository are created once with the graph and shared by every inject call on it. Each call asks
 * the given module for a new reducer and new use cases, and takes its last argument from the
 * application's Koin graph. The inject methods only write fields on the fragment.
 */
package welvidex.di

import app.addon.filter.TicketAttributesMapper
import app.addon.filter.TicketPortionMapper
import app.config2.FlavourProvider
import app.config2.ResourceProviderImpl
import app.core.CoroutineDispatcherProvider
import app.cydevex.JourneySelectionInjector
import app.dialog.BrowserLauncher
import app.reporting.CrashReporter
import app.tickets.api.TicketAttributesApi
import com.selridex.app.App
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.feature.welvidex.claims.mvi.CydeNiaFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import cydenia.CydeNiaModule
import wallet.TicketRepositoryImpl
import welvidex.journeyselection.di.WelviDexJourneySelectionModule

/**
 * The delay repay screens' objects, built by hand over the tree's modules as the app's root builds
 * the other screens': the ticket comes from the wallet (TicketAttributesApi), the use cases and
 * analytics from the app's Koin graph (see DelayRepayModule).
 */
class WelviDexGraph(
    private val application: App,
    secureStorageManager: SecureStorageManager,
    flavourProvider: FlavourProvider,
    crashReporter: CrashReporter,
) {
    private val resources = ResourceProviderImpl(application)
    /**
     * One provider instance is handed to the ticket repository and to every view model this graph
     * builds.
     */
    private val dispatcherProvider = CoroutineDispatcherProvider()

    /**
     * Koin's getOrNull returns null when the graph has no definition of the requested type, so the
     * repository is still built in that case, with null for that argument.
     */
    private val ticketRepository: TicketAttributesApi = TicketRepositoryImpl(
        secureStorageManager,
        application.koinApplication.koin.getOrNull(),
        dispatcherProvider,
        flavourProvider,
        TicketAttributesMapper(TicketPortionMapper(), crashReporter),
    )

    /**
     * Each call builds a new view model around a new reducer. The view model reaches the fragment
     * through JourneySelectionInjector rather than a field set here.
     */
    fun injectJourneySelection(fragment: WelviDexJourneySelectionFragment, module: WelviDexJourneySelectionModule) {
        fragment.intentUtils = BrowserLauncher()
        JourneySelectionInjector.injectPresenter(
            fragment,
            module.provideViewModel(
                module.provideReducer(resources),
                ticketRepository,
                dispatcherProvider,
                module.provideGetWelviDexLinkUseCase(application),
                module.provideCleanWelviDexActionsCacheUseCase(application),
                module.provideInvalidateWelviDexActionsCacheUseCase(application),
                application.koinApplication.koin.get(),
            ),
        )
    }

    /**
     * Same pattern as injectJourneySelection, but the presenter is assigned straight to the
     * fragment's field. The module also supplies a mapper and the info, claim link and ticket link
     * use cases.
     */
    fun injectClaims(fragment: CydeNiaFragment, module: CydeNiaModule) {
        fragment.intentUtils = BrowserLauncher()
        fragment.welviDexViewModel = module.providePresenter(
            module.provideReducer(resources),
            dispatcherProvider,
            ticketRepository,
            module.provideCydeNiaMapper(),
            module.provideGetWelviDexInfoUseCase(application),
            module.provideGetWelviDexClaimLinkUseCase(application),
            module.provideGetWelviDexTicketLinkUseCase(application),
            module.provideInvalidateWelviDexActionsCacheUseCase(application),
            module.provideCleanWelviDexActionsCacheUseCase(application),
            application.koinApplication.koin.get(),
        )
    }
}
