/*
 * Both AppComponent extensions return an injector that fills a fragment when it runs.
 * dashboardComponent gives the container an AnalyticsImpl over the app's analytics tracker. plus
 * wires the plan screen: it takes app-wide objects from the component, builds the rest by hand or
 * through the module's provide methods, and reads ObserveTicketUseCase from Koin.
 */
package app.di.core2

import app.analytics.AnalyticsImpl
import app.analytics2.PlanAnalyticsTracker
import app.addon.filter.TicketAttributesMapper
import app.addon.filter.TicketPortionMapper
import app.config2.ResourceProviderImpl
import app.core.CoroutineDispatcherProvider
import app.di.component.ComponentInjector
import app.di.component.DashboardComponentBuilder
import app.di11.AppComponent
import app.obteza.RailSearchAnalytics
import app.plan.FieldInjector
import app.schedulers.SchedulerProviderImpl
import app.ticketui.DepartureBoardMapper
import app.ticketui.TicketMapper
import app.ticketui.UnifiedTicketFinder
import com.selridex.app.App
import features.DefaultFeatureFlags
import searchanalytics.SearchAnalyticsProvider
import wallet.usecase.ObserveTicketUseCase

/**
 * The plan tab's part of the app component (app/di11/AppComponent.java), over the app-wide objects
 * it hands out: the container's analytics, and the plan screen's view model built through
 * [JalnoNiaJourneyModule] (its service-status and wallet use cases come from Koin).
 */
fun AppComponent.dashboardComponent(builder: DashboardComponentBuilder): ComponentInjector {
    // The tracker is fetched once, when the injector is made; each injected fragment still gets a
    // new AnalyticsImpl over it.
    val tracker = analyticsTracker()
    return ComponentInjector { fragment -> fragment.analytics = AnalyticsImpl(tracker) }
}

fun AppComponent.plus(module: JalnoNiaJourneyModule): Injector {
    val component = this
    // Each call builds a new repository, new use cases and a new presenter; only what the
    // component returns can be shared between fragments.
    return Injector { fragment ->
        val application = App.getInstance()
        val tracker = component.analyticsTracker()
        val configManager = component.configManager()
        val preferencesManager = component.preferencesManager()
        val resources = ResourceProviderImpl(application)
        // One resources instance and one schedulers instance serve the network repository and,
        // further down, the error mapper, the search analytics and the offer use case.
        val schedulers = SchedulerProviderImpl()
        // The network repository is built inside the search tickets repository, which in turn
        // feeds the search tickets use case that is passed to the presenter.
        val searchRepository = module.provideSearchTicketsRepository(configManager,
            module.provideNetworkRepository(component.ticketsApi(), component.appApi(), schedulers, DefaultFeatureFlags(),
                component.secureStorageManager(), resources, configManager),
            resources, module.provideSearchTicketsErrorMapper(resources),
            module.provideAnalytics(RailSearchAnalytics(tracker, resources)),
            module.provideBookingAnalytics(), AnalyticsImpl(tracker))
        // Fields are set in this order: the navigator, the session callbacks, the dashboard
        // analytics (through injectPresenter), then the plan journey presenter (through
        // injectRouter).
        FieldInjector.injectNavigator(fragment, module.provideParentController())
        app.ui.FragmentInjector.setCallbacks(fragment,
            app.session.CustomerSessionImpl(component.secureStorageManager(), app.auth.ClaimException()))
        FieldInjector.injectPresenter(fragment, module.provideDashboardAnalytics(PlanAnalyticsTracker(tracker)))
        // The PIDD and FTT inputs come from the module out of the application.
        // ObserveTicketUseCase is read from the Koin container of the application's sdkHandle,
        // with no qualifier or parameters.
        FieldInjector.injectRouter(fragment, module.providePlanJourneyPresenter(module.provideReducer(),
            preferencesManager, module.provideSearchAnalytics(SearchAnalyticsProvider(tracker)),
            module.provideSearchTicketsUseCase(preferencesManager, searchRepository,
                module.provideJourneyParamsFactory(configManager)),
            module.provideGetOfferUseCase(component.appApi(), schedulers), DepartureBoardMapper(),
            module.provideFetchPiddUseCase(application), module.provideRefreshPiddUseCase(application),
            module.providePiddConfig(application), module.providePiddAnalytics(application),
            module.provideGetFttTicketsUseCase(application), module.provideRefreshWalletUseCase(application),
            TicketMapper(),
            application.sdkHandle.koin.get(ObserveTicketUseCase::class, null, null),
            CoroutineDispatcherProvider(),
            UnifiedTicketFinder(TicketAttributesMapper(TicketPortionMapper(), component.crashlyticsLogger()),
                component.flavourProvider()),
            module.provideFttTicketAnalytics(application), component.myAccountDao(), module.provideFttConfig(application)))
    }
}
