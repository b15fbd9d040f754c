/*
 * Supplies Dagger bindings for app-wide services. Most methods bind an implementation to the
 * interface that callers inject. Others construct objects from other bindings, or pull them from
 * the Koin container held by App. @Singleton results are created once per component and reused,
 * while unscoped ones are rebuilt at each injection; the exception is CapacityReducer, which
 * lazyModule caches per module instance. Providers feed each other: the wallet ticket repository
 * goes into RalriLinHandler, and the remote config manager backs both RemoteConfigProvider and
 * ConfigLookup. Context is always bound to the App instance, which the casts to App and
 * Application depend on.
 */
package app.di11

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import api.AppApi
import api.NetworkManager
import app.addon.filter.TicketAttributesMapper
import app.analytics6.AnalyticsTracker
import app.reporting.CrashReporter
import app.analytics.tracking.ConsentAnalyticsTracker as ConsentAnalyticsTrackerImpl
import app.analytics.tracking.DirectoryAnalyticsTracker
import app.analytics.tracking.LoginAnalyticsTracker
import app.analytics.tracking.RegistrationAnalyticsTracker
import app.auth.AuthTokenProvider
import app.auth.ClaimException as CookieHelper
import app.auth.ClaimException as CookieHelperImpl
import app.auth.CustomerInfoProvider
import app.auth.RequestProvider
import app.auth.RequestProviderImpl
import app.basket.BasketTicketPresenter
import app.basket.BasketTracker
import app.bitmap.BitmapUtils
import app.capacity.CapacityReducer
import app.evletra.GarvoriaListMapper as CustomerSessionTracker
import app.caldalor.RalriLinHandler
import app.client.CustomerAuthStore
import app.client.CustomerDetails
import app.config2.BuildConfig
import app.config2.BuildConfigProvider
import app.config2.DeviceCapabilities
import app.config2.FlavourFeatures
import app.config2.FlavourProvider
import app.remoteconfig.DefaultsRemoteConfigProvider as RemoteConfigManager
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config2.ResourceProviderImpl
import app.config2.SmartcardChecker
import config.ConfigManager
import app.consent.ConsentAnalytics
import app.core.KmmLogger
import app.crashlytics.CrashlyticsLogger
import app.weltavio.WelviDexAnalytics
import app.dialog.BrowserLauncher
import app.directory.DirectoryAnalytics
import app.feedback.ApptentiveClient
import app.feedback.ApptentiveHelperImpl
import app.feedback.ApptentiveRepository
import app.feedback.ApptentiveRepositoryImpl
import app.feedback.ApptentiveTracking
import app.feedback.ApptentiveTrackingImpl
import app.home.HomeActions
import app.inbox.InboxListener
import app.inbox.InboxMessageListener
import app.injection2.FeatureFlags
import app.injection2.MyAccountConfigProvider
import app.injection2.SignInStatus as NativeRegistrationTracker
import app.di11.FeatureFlags as NativeRegistrationTrackerImpl
import app.injection2.NavigationTarget
import app.analytics6.AnalyticsTracker as KmmAnalyticsTracker
import app.analytics6.AnalyticsTracker as KmmAnalyticsTrackerImpl
import repository.MessageRepository as MarketingCloudRepository
import repository.MessageRepository as MarketingCloudRepositoryImpl
import marketing.MarketingCloudSdkWrapper
import app.tickets.TicketsApi as NetworkDao
import app.tickets.TicketRepositoryImpl as NetworkDaoImpl
import app.config.DispatcherProvider
import app.core.CoroutineDispatcherProvider as DispatcherProviderImpl
import datetime.DateTimeUtils as RefundSeasonOptionsNavigator
import app.schedulers.SchedulerProvider
import app.schedulers.SchedulerProviderImpl
import datetime.DateTimeUtils as TimeProvider
import app.refunds.basket.ReviewOrderItemsBuilder
import app.registration.RegistrationAnalytics
import app.remoteconfig.ConfigLookup
import app.remoteconfig.KmmRemoteConfigSource
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigDefaults
import app.reporting.ReportListener
import app.reporting.impl.ReportListenerImpl
import app.seatmap.SeatMapSvgEditor
import app.session.CustomerSession
import app.session.CustomerSessionImpl
import app.tickets.api.TicketAttributesApi
import app.tickets.repository.PostSalesRepository
import app.tickets.repository.SelvoDorService
import app.util2.PasswordRules
import app.uuid.IdGenerator
import app.uuid.UuidGenerator
import com.selridex.app.App
import com.selridex.app.persistence.AppDataHolder
import com.selridex.app.persistence.ConfigManagerImpl
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.PreferencesManagerImpl
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalytics
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl
import com.squareup.picasso.Picasso
import credentials.SessionRepository
import dagger.Module
import dagger.Provides
import inbox.analytics.InboxMessageTracker
import inbox.analytics.InboxTracker
import javax.inject.Named
import javax.inject.Singleton
import myaccount.dao.CustomerSessionApi
import myaccount.dao.RecentSearchesCleaner
import purchase.PurchaseController
import purchase.PurchaseService
import wallet.TicketRepositoryImpl as WalletTicketRepositoryImpl
import wallet.usecase.ObserveTicketUseCase

/**
 * Top level dependency injection module providing application-wide dependencies.
 */
@Module
open class AppModule {

    /**
     * Built on the first read of lazyModule.value and then kept for the life of this module
     * instance. Kotlin's default lazy is synchronized, so concurrent first reads still create only
     * one CapacityReducer.
     */
    private val lazyModule: Lazy<CapacityReducer> = lazy { CapacityReducer() }

    /**
     * Binds HomeActions to a new LoginAnalyticsTracker that wraps the shared AnalyticsTracker and
     * the client bound in provideApptentiveAnalytics. The method is unscoped, so each injection
     * point gets its own tracker.
     */
    @Provides
    fun provideSurveyAnalytics(analytics: AnalyticsTracker, apptentive: ApptentiveClient): HomeActions {
        return LoginAnalyticsTracker(analytics, apptentive)
    }

    /**
     * Builds a new WebUrls with no dependencies every time MyAccountConfigProvider is requested.
     */
    @Provides
    fun provideSessionStore(): MyAccountConfigProvider {
        return WebUrls()
    }

    @Provides
    @Singleton
    fun provideAnalyticsTracker(analytics: KmmAnalyticsTrackerImpl): KmmAnalyticsTracker {
        return analytics
    }

    /**
     * Inbox message events go through one InboxMessageTracker per component, built over the shared
     * AnalyticsTracker.
     */
    @Provides
    @Singleton
    fun provideLoginAnalytics(analytics: AnalyticsTracker): InboxMessageListener {
        return InboxMessageTracker(analytics)
    }

    @Provides
    @Singleton
    fun provideRegistrationAnalytics(analytics: AnalyticsTracker): InboxListener {
        return InboxTracker(analytics)
    }

    @Provides
    @Singleton
    fun provideKmmRemoteConfig(firebaseConfigProvider: RemoteConfigManager): ConfigLookup {
        return firebaseConfigProvider
    }


    @Provides
    fun providePackageManager(context: Context): PackageManager {
        return context.packageManager
    }

    /**
     * Fetches the object from the Koin container that App exposes through sdkHandle, with the type
     * inferred from the return type. The cast holds because provideApplicationContext binds
     * Context to App; any other Context would throw ClassCastException here.
     */
    @Provides
    fun provideRecentDepartureBoardRepository(context: Context): WelviDexAnalytics =
        (context as App).sdkHandle.koin.get()

    /**
     * Same Koin lookup as above. The use case it returns feeds provideTicketRepository. Being
     * unscoped, Koin is asked again on each injection, so Koin's own definition decides whether
     * the instance is shared.
     */
    @Provides
    fun provideBookingDetailsUseCase(context: Context): ObserveTicketUseCase =
        (context as App).sdkHandle.koin.get()

    @Singleton
    @Provides
    fun provideFlavourProvider(flavourProvider: FlavourFeatures): FlavourProvider {
        return flavourProvider
    }

    @Provides
    fun provideFeatureSwitches(): BrowserLauncher = BrowserLauncher()

    @Provides
    @Singleton
    fun provideConfigManager(configManager: ConfigManagerImpl): ConfigManager {
        return configManager
    }

    @Provides
    fun provideRequestTracker(): NavigationTarget {
        return DeepLinkActivityInfo()
    }

    @Provides
    fun provideSchedulerProvider(schedulerProvider: SchedulerProviderImpl): SchedulerProvider {
        return schedulerProvider
    }

    @Provides
    fun provideTimeProvider(timeProvider: TimeProvider): RefundSeasonOptionsNavigator {
        return timeProvider
    }

    @Provides
    fun provideDispatcherProvider(dispatcherProvider: DispatcherProviderImpl): DispatcherProvider {
        return dispatcherProvider
    }

    /**
     * Every Context handed out by this module is the App object, which the casts in the Koin
     * lookups and in provideKmmRemoteRepository rely on.
     */
    @Provides
    fun provideApplicationContext(application: App): Context {
        return application
    }

    /**
     * Scoped, so a single BitmapUtils keeps the application context for the component's whole
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideLocationService(context: Context): BitmapUtils {
        return BitmapUtils(context)
    }

    /**
     * Unscoped: each injection point gets a fresh SeatMapSvgEditor built on the application
     * context.
     */
    @Provides
    fun provideUiStateStore(context: Context): SeatMapSvgEditor {
        return SeatMapSvgEditor(context)
    }

    @Provides
    fun provideResourceProvider(resourceProvider: ResourceProviderImpl): ResourceProvider {
        return resourceProvider
    }

    @Provides
    fun provideBuildConfig(buildConfigProvider: BuildConfigProvider): BuildConfig {
        return buildConfigProvider
    }

    /**
     * Provides the string that allows injection of the key for analytics events.
     */
    @Provides
    @Named("ANALYTICS_KEY")
    fun provideAnalyticsKey(): String {
        return "UA-00000000-0"
    }

    /**
     * Appends a fixed suffix to the stored device UUID. For a stored value abc, consumers of
     * DEVICE_UUID receive abc followed by that suffix, never the bare preference.
     */
    @Provides
    @Named("DEVICE_UUID")
    fun provideDeviceUuidKey(prefs: PreferencesManager): String {
        return prefs.getDeviceUUID() + "sampleoperatorProd"
    }

    @Singleton
    @Provides
    fun provideAuthTokenRepository(authTokenProvider: AuthTokenProvider): CustomerAuthStore {
        return authTokenProvider
    }

    @Singleton
    @Provides
    fun provideUuidGenerator(uuidGenerator: UuidGenerator): IdGenerator {
        return uuidGenerator
    }


    @Singleton
    @Provides
    fun providePreferencesManager(preferencesManager: PreferencesManagerImpl): PreferencesManager {
        return preferencesManager
    }

    /**
     * The same implementation is exposed here as RecentSearchesCleaner without a scope. Whether it
     * is the same object as the singleton PreferencesManager depends on how PreferencesManagerImpl
     * itself is scoped.
     */
    @Provides
    fun provideMyAccountPreferences(preferencesManager: PreferencesManagerImpl): RecentSearchesCleaner {
        return preferencesManager
    }

    @Provides
    fun provideSecureStorageManager(secureStorageManager: SecureStorageManagerImpl): SecureStorageManager {
        return secureStorageManager
    }

    @Provides
    @Singleton
    fun provideAuthDao(authDao: CustomerSessionImpl): CustomerSession {
        return authDao
    }

    @Provides
    fun provideNetworkDao(networkDao: NetworkDaoImpl): NetworkDao {
        return networkDao
    }

    @Provides
    fun provideNetworkManager(networkManager: NetworkManager): AppApi {
        return networkManager
    }

    /**
     * PostSalesRepository is cached as the SelvoDorService that provideSupportRepository consumes.
     */
    @Singleton
    @Provides
    fun provideSelvoDorService(postSalesRepository: PostSalesRepository): SelvoDorService =
        postSalesRepository

    @Singleton
    @Provides
    fun provideSessionTimer(): CustomerSessionTracker {
        return CustomerSessionTracker()
    }

    @Singleton
    @Provides
    fun providePaymentRepository(paymentRepositoryImpl: PurchaseController): PurchaseService {
        return paymentRepositoryImpl
    }

    /**
     * Builds one RalriLinHandler per component. Its TicketAttributesApi is the wallet repository
     * from provideTicketRepository, and its DataHolder is the AppDataHolder from
     * provideDataHolder.
     */
    @Singleton
    @Provides
    fun provideSupportRepository(
        preferences: PreferencesManager,
        postSalesRepository: SelvoDorService,
        schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        flavorProvider: FlavourProvider,
        dataHolder: DataHolder,
        ticketRepository: TicketAttributesApi
    ): RalriLinHandler {
        return RalriLinHandler(
            preferences,
            postSalesRepository,
            schedulerProvider,
            resourceProvider,
            flavorProvider,
            dataHolder,
            ticketRepository
        )
    }

    /**
     * Exposes a DeviceCapabilities, built on the application context, as the singleton
     * SmartcardChecker.
     */
    @Singleton
    @Provides
    fun provideResourceProviderForContext(context: Context): SmartcardChecker {
        return DeviceCapabilities(context)
    }

    @Provides
    fun providePersistenceAnalytics(analytics: PersistenceAnalyticsImpl): PersistenceAnalytics {
        return analytics
    }

    /**
     * One logger class serves both KmmLogger and CrashReporter. Neither binding is scoped, so they
     * share an instance only if the logger class is scoped itself.
     */
    @Provides
    fun provideCrashReportingClient(crashReporter: CrashlyticsLogger): KmmLogger = crashReporter

    @Provides
    fun provideCrashReporter(crashReporter: CrashlyticsLogger): CrashReporter = crashReporter

    @Singleton
    @Provides
    fun provideRemoteConfigProvider(firebaseConfigProvider: RemoteConfigManager): RemoteConfigProvider {
        return firebaseConfigProvider
    }

    /**
     * Unscoped: a new ReviewOrderItemsBuilder is built on each injection from resources, remote
     * config, flavour and ConfigManager.
     */
    @Provides
    fun provideTicketRepositoryConfig(
        resources: ResourceProvider,
        remoteConfigProvider: RemoteConfigProvider,
        flavourProvider: FlavourProvider,
        configManager: ConfigManager
    ): ReviewOrderItemsBuilder {
        return ReviewOrderItemsBuilder(resources, remoteConfigProvider, flavourProvider, configManager)
    }

    /**
     * Builds the wallet TicketRepositoryImpl behind TicketAttributesApi once per component. Its
     * ObserveTicketUseCase comes from the Koin lookup in provideBookingDetailsUseCase.
     */
    @Singleton
    @Provides
    fun provideTicketRepository(
        secureStorageManager: SecureStorageManager,
        getBookingDetailsUseCase: ObserveTicketUseCase,
        dispatcherProvider: DispatcherProvider,
        flavourProvider: FlavourProvider,
        getWalletResponseMapper: TicketAttributesMapper
    ): TicketAttributesApi =
        WalletTicketRepositoryImpl(
            secureStorageManager,
            getBookingDetailsUseCase,
            dispatcherProvider,
            flavourProvider,
            getWalletResponseMapper
        )

    @Provides
    fun provideDefaultModule(): CapacityReducer = lazyModule.value

    @Provides
    @Singleton
    fun provideKmmRemoteConfigProvider(): RemoteConfigDefaults = RemoteConfigDefaults()

    /**
     * Wraps the singleton ConfigLookup in a new KmmRemoteConfigSource on every injection; all
     * these wrappers sit over the same cached lookup.
     */
    @Provides
    fun provideKmmRemoteConfigAdapter(kmmRemoteConfigProvider: ConfigLookup): RemoteConfig =
        KmmRemoteConfigSource(kmmRemoteConfigProvider)

    @Provides
    fun provideRecentDepartureBoardNotifier(recentDepartureBoardChangedNotifier: OnRecentDepartureBoardChangedNotifierImpl): OnRecentDepartureBoardChangedNotifier {
        return recentDepartureBoardChangedNotifier
    }

    /**
     * FeatureFlagsImpl reads ConfigManager, a boolean resource and the flavour on every call. This
     * binding therefore caches no flag values.
     */
    @Provides
    fun provideSalesforceFeatureFlags(
        configManager: ConfigManager,
        resourceProvider: ResourceProvider,
        flavourProvider: FlavourProvider
    ): FeatureFlags =
        FeatureFlagsImpl(configManager, resourceProvider, flavourProvider)

    /**
     * Each injection builds a separate Picasso with logging off, so no two injection points share
     * an instance.
     */
    @Provides
    fun providePicasso(context: Context): Picasso {
        return Picasso.Builder(context)
            .loggingEnabled(false)
            .build()
    }

    @Singleton
    @Provides
    fun provideDataHolder(appState: AppDataHolder): DataHolder = appState

    /**
     * One SessionRepository per component, built from the account API, the flavour and secure
     * storage.
     */
    @Singleton
    @Provides
    fun provideMyAccountRepository(
        myAccountDao: CustomerSessionApi,
        flavorProvider: FlavourProvider,
        secureStorageManager: SecureStorageManager
    ): SessionRepository {
        return SessionRepository(myAccountDao, flavorProvider, secureStorageManager)
    }

    /**
     * Builds a ReportListenerImpl by casting the context to Application. The cast holds because
     * Context is bound to App.
     */
    fun provideKmmRemoteRepository(
        context: Context,
        kmmRemoteConfig: RemoteConfig
    ): ReportListener {
        return ReportListenerImpl(context as Application)
    }

    /**
     * Gives subclasses of this open module the flavour flag; FeatureFlagsImpl.isPicoEnabled reads
     * the same property.
     */
    protected fun isFlavourPico(flavorProvider: FlavourProvider): Boolean {
        return flavorProvider.isPico
    }

    @Provides
    fun provideCustomerInfoProvider(customerInfoProvider: CustomerInfoProvider): CustomerDetails {
        return customerInfoProvider
    }


    @Provides
    fun provideApptentiveAnalytics(apptentiveTracking: ApptentiveHelperImpl): ApptentiveClient {
        return apptentiveTracking
    }

    @Provides
    fun provideApptentiveTracking(apptentiveTracking: ApptentiveTrackingImpl): ApptentiveTracking {
        return apptentiveTracking
    }

    @Provides
    fun provideApptentiveRepository(apptentiveTracking: ApptentiveRepositoryImpl): ApptentiveRepository {
        return apptentiveTracking
    }

    /**
     * Builds a RequestProviderImpl from an unqualified String and the remote config. NetworkModule
     * calls its provideRequest for a certificate pinner, and a null result makes it fall back to
     * NoPinningInterceptor.
     */
    @Provides
    fun provideEndpointClient(endpoint: String, remoteConfigProvider: RemoteConfigProvider): RequestProvider {
        return RequestProviderImpl(endpoint, remoteConfigProvider)
    }

    @Provides
    fun provideCookieStore(): PasswordRules {
        return PasswordRulesImpl()
    }

    @Provides
    fun provideCookieHelper(cookieHelper: CookieHelperImpl): CookieHelper {
        return cookieHelper
    }

    @Provides
    fun provideMarketingCloudRepository(marketingCloudSdkWrapper: MarketingCloudSdkWrapper): MarketingCloudRepository {
        return MarketingCloudRepositoryImpl(marketingCloudSdkWrapper)
    }

    @Provides
    fun provideNativeRegistrationTracker(): NativeRegistrationTracker {
        return NativeRegistrationTrackerImpl()
    }

    /**
     * Like the DirectoryAnalytics tracker here, RegistrationAnalytics and ConsentAnalytics below
     * each get a fresh tracker over the shared AnalyticsTracker on every injection.
     */
    @Provides
    fun provideJourneyAnalytics(analytics: AnalyticsTracker): DirectoryAnalytics {
        return DirectoryAnalyticsTracker(analytics)
    }

    @Provides
    fun provideFeedbackAnalytics(
        analytics: AnalyticsTracker,
        apptentive: ApptentiveClient
    ): RegistrationAnalytics {
        return RegistrationAnalyticsTracker(analytics, apptentive)
    }

    /**
     * Returns a new BasketTicketPresenter with no dependencies for each BasketTracker request.
     */
    @Provides
    fun provideLoyaltyRepository(): BasketTracker {
        return BasketTicketPresenter()
    }

    @Provides
    fun provideNotificationAnalytics(analytics: AnalyticsTracker): ConsentAnalytics {
        return ConsentAnalyticsTrackerImpl(analytics)
    }
}
