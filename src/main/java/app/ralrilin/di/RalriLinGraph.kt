/*
 * Builds the change-of-journey screens' dependencies as AppComponent extensions, each returning a
 * one-method injector that runs per screen instance. The ticket repository is built anew on each
 * call. The search handler is cached in a file-level pair keyed by the component, so the picker,
 * the reason screen and the reason detail all get one handler while they come from the same root
 * component. Presenters, trackers, resource providers and browser launchers are made fresh on
 * every injection.
 */
package app.ralrilin.di

import alsano.AlsaNoStore
import app.addon.filter.TicketAttributesMapper
import app.addon.filter.TicketPortionMapper
import app.analytics.picker.AnalyticsPickerTracker
import app.caldalor.RalriLinHandler
import app.config2.ResourceProviderImpl
import app.core.CoroutineDispatcherProvider
import app.dialog.BrowserLauncher
import app.di11.AppComponent
import app.journey2.JourneyReasonComponent
import app.journey2.RalriLinReasonModule
import app.lorrimex.PellaLiaPickerInjector
import app.lorrimex.PellaLiaPickerModule
import app.pellalia.PellaLiaPickerInjector as PickerFields
import app.ralrilin.di2.RalriLinReasonDetailModule
import app.ralrilin.di2.ReasonDetailInjector
import app.schedulers.SchedulerProviderImpl
import app.tickets.api.TicketAttributesApi
import com.selridex.app.App
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPresenter
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter
import injection.ChangeOfJourneyComponent
import injection.ChangeOfJourneyModule
import ralrilin.RalriLinPresenter
import ralrilin.RalriLinReasonFragmentInjector
import wallet.TicketRepositoryImpl

/*
 * The change-of-journey screens' objects, built by hand over the tree's modules as the app's root
 * builds the other screens' (compare RefundsGraph): the host, the outward/return picker, the
 * reason and its explanation share the app's post-sale repository and one search handler, and the
 * ticket comes from the wallet the app keeps. The screens reach these through AppComponent.plus.
 */

/** The search handler made for the current root component. */
private var handler: Pair<AppComponent, RalriLinHandler>? = null

/** The wallet's tickets, as these screens and the ticket info page (TorlaLixViewPageActivity) read them. */
fun AppComponent.ticketRepository(): TicketAttributesApi = TicketRepositoryImpl(
    secureStorageManager(),
    App.getInstance().koinApplication.koin.getOrNull(),
    CoroutineDispatcherProvider(),
    flavourProvider(),
    TicketAttributesMapper(TicketPortionMapper(), crashlyticsLogger()),
)

/** The search handler, one for the app's life (the app's root component). */
private fun AppComponent.searchHandler(): RalriLinHandler = handler?.takeIf { it.first === this }?.second ?: RalriLinHandler(
    preferencesManager(),
    postSalesRepository(),
    SchedulerProviderImpl(),
    ResourceProviderImpl(App.getInstance()),
    flavourProvider(),
    App.getInstance().dataHolder,
    ticketRepository(),
).also { handler = this to it }

/**
 * The module argument is not read. The injector runs the base-screen injection and then fills
 * three RalriLinInjector fields from the component.
 */
fun AppComponent.plus(module: ChangeOfJourneyModule): ChangeOfJourneyComponent {
    val component = this
    return ChangeOfJourneyComponent { activity ->
        component.injectBaseScreen(activity)
        RalriLinInjector.injectController(activity, component.flavourProvider())
        RalriLinInjector.injectTracker(activity, component.postSalesRepository())
        RalriLinInjector.injectPreferences(activity, component.preferencesManager())
    }
}

/**
 * PickerFields is the import alias of app.pellalia.PellaLiaPickerInjector, a different type from
 * the app.lorrimex PellaLiaPickerInjector this function returns.
 */
fun AppComponent.plus(module: PellaLiaPickerModule): PellaLiaPickerInjector {
    val component = this
    return PellaLiaPickerInjector { fragment ->
        fragment.intentUtils = BrowserLauncher()
        // One resource provider serves both the module's reducer factory and the presenter.
        val resources = ResourceProviderImpl(App.getInstance())
        val reducer = module.createPresenter(resources, component.flavourProvider())
        // ticketRepository() makes a new repository here. searchHandler() returns the cached
        // handler when it was made for this same component; otherwise it builds a new one and
        // caches it.
        val presenter = PellaLiaPresenter(component.ticketRepository(),
            module.provideAnalytics(AnalyticsPickerTracker(component.analyticsTracker())), resources,
            SchedulerProviderImpl(), component.flavourProvider(), reducer, component.searchHandler())
        PickerFields.injectJourneyStore(fragment, module.provideController())
        PickerFields.injectAnalytics(fragment, component.flavourProvider())
        PickerFields.injectView(fragment, module.bindPresenter(presenter))
        // The reducer passed to the presenter above is the same instance set here, so both share
        // it.
        PickerFields.injectPresenter(fragment, reducer)
    }
}

fun AppComponent.plus(module: RalriLinReasonModule): JourneyReasonComponent {
    val component = this
    return JourneyReasonComponent { fragment ->
        fragment.intentUtils = BrowserLauncher()
        // The store is taken once and given to both the presenter and the fragment's handler
        // field, so both work on the same store.
        val store: AlsaNoStore = module.provideViewState()
        val presenter = RalriLinPresenter(module.provideAnalytics(AnalyticsPickerTracker(component.analyticsTracker())),
            SchedulerProviderImpl(), store, ResourceProviderImpl(App.getInstance()), component.postSalesRepository(),
            component.searchHandler())
        RalriLinReasonFragmentInjector.injectDelegate(fragment, module.provideController())
        RalriLinReasonFragmentInjector.injectListener(fragment, module.providePresenter(presenter))
        RalriLinReasonFragmentInjector.injectHandler(fragment, store)
    }
}

fun AppComponent.plus(module: RalriLinReasonDetailModule): ReasonDetailInjector {
    val component = this
    return ReasonDetailInjector { fragment ->
        fragment.intentUtils = BrowserLauncher()
        // Gets the same cached search handler as the picker and the reason screen.
        val presenter = ReasonDetailPresenter(module.provideAnalytics(AnalyticsPickerTracker(component.analyticsTracker())),
            ResourceProviderImpl(App.getInstance()), component.searchHandler())
        // Fully qualified to reach ralrilin.reason.ReasonDetailInjector, a different type from the
        // imported ReasonDetailInjector this function returns.
        ralrilin.reason.ReasonDetailInjector.injectPresenter(fragment, module.provideController())
        ralrilin.reason.ReasonDetailInjector.injectView(fragment, module.providePresenter(presenter))
    }
}
