/*
 * Wires the plan-journey screen's dependencies for Dagger, building a PlanViewModel from a
 * reducer, a ticket-search chain, an offer lookup and a set of wallet and departure-board
 * collaborators. The search chain runs from provideNetworkRepository into
 * provideSearchTicketsRepository and then into provideSearchTicketsUseCase. The last two are
 * @Singleton, so one repository and one interactor serve the whole component. Several
 * collaborators are not built by Dagger at all but fetched from the application's sdkHandle.koin
 * container, which needs the injected Context to be the App. The module holds the PlanFragment it
 * was constructed with and reads that fragment's parent whenever a JourneyPlannerView is
 * requested.
 */
package app.di.core2

import android.content.Context
import api.AppApi
import app.analytics.AnalyticsImpl
import app.analytics2.PlanAnalyticsEvents
import app.analytics2.PlanAnalyticsTracker
import app.basket.JourneySearchListener
import app.basket.TicketServicesPublisher
import app.callbacks.DataListener
import app.config.DispatcherProvider
import app.schedulers.SchedulerProvider
import app.config2.ResourceProvider
import app.dashboard3.JourneyPlannerView
import app.plan.PlanFragment
import app.plan.PlanScreenReducer
import app.plan.PlanViewModel
import app.obteza.RailSearchAnalytics
import app.obteza.GarvoriaPassengerGroupsView
import app.repository.FlowProvider
import app.repository.RefreshProvider
import searchanalytics.SearchAnalytics
import searchanalytics.SearchAnalyticsProvider
import app.state.SessionState
import config.ConfigManager
import app.ticketsearch2.GetOfferUseCase
import app.ticketsearch2.JourneyParamsFactory
import app.ticketsearch2.SearchTicketsRepository
import app.ticketsearch2.TicketSearchInteractor
import app.selvodor.SelvoDorPresenter
import app.selvodor.SelvoDorPresenterImpl
import app.tickets.TicketsApi
import app.ticketui.DepartureBoardMapper
import app.ticketui.SearchErrorMapper
import app.ticketui.TicketMapper
import app.ticketui.UnifiedTicketFinder
import app.timing.TimerControl
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import dagger.Module
import dagger.Provides
import features.FeatureFlags
import javax.inject.Singleton
import myaccount.dao.CustomerSessionApi
import pidd.tracking.ActionsStore
import wallet.usecase.ObserveTicketUseCase
import wallet.usecase.ObserveWalletsUseCase
import wallet.usecase.RefreshWalletUseCase

@Module
class JalnoNiaJourneyModule(private val fragment: PlanFragment) {

    @Provides
    fun provideParentController(): JourneyPlannerView {
        // The parent fragment must implement JourneyPlannerView; a null parent, or a parent of any
        // other type, makes this cast throw when the binding is first requested.
        return fragment.parentFragment as JourneyPlannerView
    }

    @Provides
    fun provideReducer(): PlanScreenReducer {
        // Unscoped: every injection site gets a new PlanScreenReducer, so the singleton
        // PlanViewModel keeps only the one created when it was built.
        return PlanScreenReducer()
    }

    @Provides
    @Singleton
    fun providePlanJourneyPresenter(
        reducer: PlanScreenReducer,
        preferencesManager: PreferencesManager,
        searchAnalytics: SearchAnalytics,
        searchTicketsUseCase: TicketSearchInteractor,
        getOfferUseCase: GetOfferUseCase,
        piddResponseMapper: DepartureBoardMapper,
        fetchPiddUseCase: FlowProvider,
        refreshPiddUseCase: RefreshProvider,
        piddConfig: TimerControl,
        piddAnalytics: ActionsStore,
        getFttTicketsUseCase: ObserveWalletsUseCase,
        refreshWalletUseCase: RefreshWalletUseCase,
        fttTicketMapper: TicketMapper,
        getBookingDetailsUseCase: ObserveTicketUseCase,
        dispatcherProvider: DispatcherProvider,
        unifiedTicketMapper: UnifiedTicketFinder,
        fttTicketAnalytics: DataListener,
        myAccountDaoContract: CustomerSessionApi,
        fttConfig: SessionState
    ): PlanViewModel {
        // Arguments follow PlanViewModel's constructor order, not this parameter list:
        // unifiedTicketMapper comes before dispatcherProvider, and piddConfig is passed second to
        // last. Any reordering on either side must be checked against the constructor.
        return PlanViewModel(
            reducer,
            preferencesManager,
            searchAnalytics,
            searchTicketsUseCase,
            getOfferUseCase,
            piddResponseMapper,
            fetchPiddUseCase,
            refreshPiddUseCase,
            piddAnalytics,
            getFttTicketsUseCase,
            refreshWalletUseCase,
            fttTicketMapper,
            getBookingDetailsUseCase,
            unifiedTicketMapper,
            dispatcherProvider,
            fttTicketAnalytics,
            myAccountDaoContract,
            piddConfig,
            fttConfig
        )
    }

    /**
     * Singleton, so the repository and JourneyParamsFactory captured here are the ones used for
     * the component's whole lifetime.
     */
    @Singleton
    @Provides
    fun provideSearchTicketsUseCase(
        preferences: PreferencesManager,
        searchTicketsRepository: SearchTicketsRepository,
        journeyParamsFactory: JourneyParamsFactory
    ): TicketSearchInteractor {
        return TicketSearchInteractor(preferences, searchTicketsRepository, journeyParamsFactory)
    }

    /**
     * Receives the SelvoDorPresenter built by provideNetworkRepository below.
     */
    @Singleton
    @Provides
    fun provideSearchTicketsRepository(
        configManager: ConfigManager,
        networkManager: SelvoDorPresenter,
        resources: ResourceProvider,
        searchTicketsErrorMapper: SearchErrorMapper,
        analytics: GarvoriaPassengerGroupsView,
        ticketBookingAnalytics: JourneySearchListener,
        firstAnalytics: AnalyticsImpl
    ): SearchTicketsRepository {
        return SearchTicketsRepository(
            configManager,
            networkManager,
            resources,
            searchTicketsErrorMapper,
            analytics,
            ticketBookingAnalytics,
            firstAnalytics
        )
    }

    @Provides
    fun provideSearchTicketsErrorMapper(resourceProvider: ResourceProvider): SearchErrorMapper {
        return SearchErrorMapper(resourceProvider)
    }

    /**
     * Binds the SearchAnalytics interface to the SearchAnalyticsProvider instance Dagger supplies
     * and returns it unchanged, so its lifetime comes from wherever SearchAnalyticsProvider is
     * provided.
     */
    @Provides
    fun provideSearchAnalytics(searchAnalytics: SearchAnalyticsProvider): SearchAnalytics {
        return searchAnalytics
    }

    @Provides
    fun provideGetOfferUseCase(
        networkManager: AppApi,
        schedulerProvider: SchedulerProvider
    ): GetOfferUseCase {
        return GetOfferUseCase(networkManager, schedulerProvider)
    }

    @Provides
    fun provideJourneyParamsFactory(configManager: ConfigManager): JourneyParamsFactory {
        return JourneyParamsFactory(configManager)
    }

    /**
     * Unscoped, so each request builds a new SelvoDorPresenterImpl; the singleton repository above
     * requests it only once. The leading null goes into the first constructor argument as is.
     */
    @Provides
    fun provideNetworkRepository(
        networkDao: TicketsApi, networkManager: AppApi,
        schedulers: SchedulerProvider, featureToggles: FeatureFlags,
        secureStorageManager: SecureStorageManager, resourceProvider: ResourceProvider,
        configManager: ConfigManager
    ): SelvoDorPresenter {
        return SelvoDorPresenterImpl(
            null, networkDao, networkManager, schedulers,
            featureToggles, secureStorageManager, resourceProvider, configManager
        )
    }

    @Provides
    fun provideAnalytics(analytics: RailSearchAnalytics): GarvoriaPassengerGroupsView {
        return analytics
    }

    /**
     * Builds a fresh TicketServicesPublisher on every request; the singleton repository keeps the
     * one it received first.
     */
    @Provides
    fun provideBookingAnalytics(): JourneySearchListener {
        return TicketServicesPublisher()
    }

    @Provides
    fun provideDashboardAnalytics(dashboardAnalytics: PlanAnalyticsTracker): PlanAnalyticsEvents {
        return dashboardAnalytics
    }

    /**
     * Resolves the instance from the application's sdkHandle graph rather than from Dagger, so the
     * context must be the App instance or the cast throws. The two trailing nulls are passed
     * unchanged to get.
     */
    @Provides
    fun providePiddConfig(context: Context): TimerControl {
        return (context as App).sdkHandle
            .koin
            .get(TimerControl::class, null, null)
    }

    /**
     * Same App cast and sdkHandle.koin lookup as providePiddConfig. Because this binding is
     * unscoped, Dagger repeats the lookup on every request, and the koin definition decides
     * whether the same object comes back each time.
     */
    @Provides
    fun providePiddAnalytics(context: Context): ActionsStore {
        return (context as App).sdkHandle
            .koin
            .get(ActionsStore::class, null, null)
    }

    @Provides
    fun provideFetchPiddUseCase(context: Context): FlowProvider {
        return (context as App).sdkHandle
            .koin
            .get(FlowProvider::class, null, null)
    }

    @Provides
    fun provideRefreshPiddUseCase(context: Context): RefreshProvider {
        return (context as App).sdkHandle
            .koin
            .get(RefreshProvider::class, null, null)
    }

    @Provides
    fun provideFttTicketAnalytics(context: Context): DataListener {
        return (context as App).sdkHandle
            .koin
            .get(DataListener::class, null, null)
    }

    /**
     * Every koin-backed binding in this module feeds providePlanJourneyPresenter, so a missing
     * koin definition makes get throw no later than the first time the view model is built.
     */
    @Provides
    fun provideGetFttTicketsUseCase(context: Context): ObserveWalletsUseCase {
        return (context as App).sdkHandle
            .koin
            .get(ObserveWalletsUseCase::class, null, null)
    }

    @Provides
    fun provideRefreshWalletUseCase(context: Context): RefreshWalletUseCase {
        return (context as App).sdkHandle
            .koin
            .get(RefreshWalletUseCase::class, null, null)
    }


    @Provides
    fun provideFttConfig(context: Context): SessionState {
        return (context as App).sdkHandle
            .koin
            .get(SessionState::class, null, null)
    }

}
