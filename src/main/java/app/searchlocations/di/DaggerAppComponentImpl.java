/*
 * Holds the app's object graph and hands out three kinds of result. The first is the services the
 * constructor builds, most of them returned by getters. The second is objects cached in nullable
 * fields on first request: the API client, account DAO, purchase controller, remote config,
 * post-sale repository, delay-repay graph and image loader. The third is injector lambdas or
 * component objects that assemble a screen's collaborators when the screen passes itself in.
 * Builder is the only way in from outside and needs the App before build(). Injectors combine
 * shared instances with objects made fresh per call, so screens share trackers, storage and
 * preferences but get their own presenters.
 */
package app.searchlocations.di;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selridex.app.App;
import com.selridex.app.AppMembersInjector;
import com.selridex.app.persistence.AppDataHolder;
import com.selridex.app.persistence.ConfigManagerImpl;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl;
import com.selridex.deeplink.DeepLinkHandlerActivity;
import com.selridex.demopage.controller.DemoPageActivity;
import com.selridex.main.controller.BottomBarBaseActivity;

import java.util.Collections;

import analytics.AnalyticsManager;
import app.analytics.TabAnalytics;
import app.analytics5.FirebaseEventLogger;
import app.analytics6.AnalyticsTracker;
import app.auth.AuthTokenProvider;
import app.auth.CustomerInfoProvider;
import app.config2.BuildConfigProvider;
import app.config2.FlavourFeatures;
import app.config2.FlavourProvider;
import app.crashlytics.CrashlyticsLogger;
import app.deeplink2.DeepLinkActivityInjector;
import app.deeplink2.DeepLinkModule;
import app.deeplink2.DeepLinkServiceProvider;
import app.dialog.BrowserLauncher;
import app.di11.AppComponent;
import app.feedback.ApptentiveClient;
import app.feedback.ApptentiveHelperImpl;
import app.feedback.ApptentiveTrackingImpl;
import app.inject.module.ActivityModule;
import app.inject.module.ActivityModule_ProvideActivityFactory;
import app.inject.module.ActivityModule_ProvideAlertsFactory;
import app.inject.module.ActivityModule_ProvideContextFactory;
import app.inject.module.ActivityModule_ProvideFaresFactory;
import app.inject.module.ActivityModule_ProvideNavigatorFactory;
import app.inject.module.ActivityModule_ProvidePelvoNorFactory;
import app.inject.module.ControllerInjector;
import app.selection.SelectionScreen_Factory;
import app.tabs.TabNavigator;
import app.ui.ScreenInjector;
import app.uuid.UuidGenerator;
import com.google.firebase.analytics.FirebaseAnalytics;
import common.TaskRunner;
import config.ConfigManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import demopage.di.DemoPageActivityInjector;
import demopage.di.DemoPageComponent;
import feedback.SessionStarter;
import app.config2.ResourceProviderImpl;
import app.notifications.DismissReceiverComponent;
import app.notifications.DismissTrackerFactory;
import app.reporting.impl.ReportListenerImpl;
import app.remoteconfig.DefaultsConfigLookup;
import app.remoteconfig.RemoteConfigDefaults;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.selridex.app.notifications.MarketingCloudSetup;
import com.selridex.app.notifications.NotificationDismissReceiver;
import marketing.MarketingCloudSdkWrapper;
import marketing.NotificationIntentProvider;
import marketing.UpdateContactKeyAction;

/**
 * The application component, written by hand in place of Dagger's generated one: it builds the
 * app-wide objects the way app/di11/AppModule.kt binds them (one instance each for the app's
 * life), fills App's fields through AppMembersInjector, and builds the screens' injectors.
 */
public final class DaggerAppComponentImpl implements AppComponent {

    /**
     * The App passed to Builder. It is the Context for the services built here and the source of
     * package info, resources and the data holder.
     */
    private final App application;
    /**
     * The seven fields below are set once in the constructor and never reassigned, so the getters
     * and injectors always hand out these same instances.
     */
    private final CrashlyticsLogger crashlyticsLogger;
    private final SecureStorageManager secureStorageManager;
    private final PreferencesManager preferencesManager;
    private final ConfigManager configManager;
    private final FlavourProvider flavourProvider;
    private final AnalyticsTracker analyticsTracker;
    private final ApptentiveClient apptentiveClient;

    /**
     * Private, so Builder.build() is the only caller. The order follows the dependencies: the
     * tracker comes before secure storage, secure storage before preferences, and preferences
     * before the client.
     */
    private DaggerAppComponentImpl(App application) {
        this.application = application;
        crashlyticsLogger = new CrashlyticsLogger(application);
        analyticsTracker = new AnalyticsTracker(application);
        secureStorageManager = new SecureStorageManagerImpl(application,
                new PersistenceAnalyticsImpl(analyticsTracker));
        // recentDepartureBoardNotifier is declared further down, but Java runs field initializers
        // before the constructor body, so it is already set here. The same instance is later given
        // to the departure board fragment.
        preferencesManager = new PreferencesManagerImpl(application,
                recentDepartureBoardNotifier, secureStorageManager);
        configManager = new ConfigManagerImpl(application);
        flavourProvider = new FlavourFeatures(new BuildConfigProvider(application));
        apptentiveClient = new ApptentiveHelperImpl(preferencesManager);
    }

    /**
     * The getters return the constructor's instances unchanged, so every component built from this
     * one gets the same objects.
     */
    @Override
    public ConfigManager configManager() {
        return configManager;
    }

    @Override
    public PreferencesManager preferencesManager() {
        return preferencesManager;
    }

    @Override
    public SecureStorageManager secureStorageManager() {
        return secureStorageManager;
    }

    @Override
    public FlavourProvider flavourProvider() {
        return flavourProvider;
    }

    @Override
    public CrashlyticsLogger crashlyticsLogger() {
        return crashlyticsLogger;
    }

    /** Tells the live tab's recent boards when a board is added to the saved list. */
    private final OnRecentDepartureBoardChangedNotifierImpl recentDepartureBoardNotifier =
            new OnRecentDepartureBoardChangedNotifierImpl();

    /**
     * Returns an injector for GarteRexFragment. Its content presenter is built from the module's
     * activity and host factories. The GarteRexPresenter receives its event logger and the shared
     * tracker as providers, so FirebaseAnalytics.getInstance is not called until that provider is
     * read.
     */
    @Override
    public app.di.ticketing.HostCallback garteRexComponent(app.di.ticketing.HostModule module) {
        return (app.tickets.bus.GarteRexFragment fragment) -> {
            app.tickets.bus.GarteRexFragment_MembersInjector.injectPresenter(fragment,
                    app.di.ticketing.RouteProvider.provideRoute(module, app.ui.content.ContentPresenterFactory.newInstance(
                            app.di.ticketing.ActivityProvider.create(module), app.di.ticketing.HostProvider.create(module))));
            app.tickets.bus.GarteRexFragment_MembersInjector.injectTabController(fragment,
                    app.di.ticketing.PresenterProvider.providePresenter(module, busticket.GarteRexPresenter_Factory.newInstance(
                            () -> new FirebaseEventLogger(FirebaseAnalytics.getInstance(application)), () -> analyticsTracker)));
        };
    }

    /**
     * Returns an injector that sets the base screen fields first, then two presenters from the
     * module's hooks. The bus-ticket presenter factory is handed a provider, so the DalsaVio
     * presenter inside it is made when that provider is read, not at injection.
     */
    @Override
    public galrevan.GalreVanInjector galreVanInjector(galrevan.GalreVanModule module) {
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanActivity activity) -> {
            injectScreen(activity);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanInjector.injectPresenter(activity,
                    galrevan.ProvideBusTicketPresenterFactory.newInstance(module, () -> dalsavio.DalsaVioPresenterFactory.provideInstance(
                            galrevan.ProvideActivityFactory.create(module), galrevan.ProvideBusTicketNavigatorFactory.create(module))));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanInjector.injectLorsaRixPresenter(activity,
                    galrevan.ProvideBusTicketRouterFactory.newInstance(module, app.garterex.BusLorsaRixFactory.create(() -> analyticsTracker)));
        };
    }

    /**
     * Delegates to injectJourneySearch. The plan-route and dashboard injectors call the same
     * helper first, so all three screens get identical stations and search-analytics wiring.
     */
    @Override
    public app.di11.Injector plus(app.di11.JourneySearchFragmentModule module) {
        return fragment -> injectJourneySearch(fragment, module);
    }

    /**
     * Sets the two fields a JourneySearchFragment takes. Callbacks come from a new
     * StationsPresenter over the shared preferences, and analytics from a new
     * SearchAnalyticsProvider over the shared tracker. Other injectors pass their own fragment and
     * module types here, so those types extend JourneySearchFragment and
     * JourneySearchFragmentModule.
     */
    private void injectJourneySearch(app.ui.JourneySearchFragment fragment, app.di11.JourneySearchFragmentModule module) {
        app.ui.JourneySearchInjector.setCallbacks(fragment, app.di11.FeatureBinderFactory.provideChecked(module,
                new app.journey.stations.StationsPresenter(app.di11.NavigatorFactory.provideChecked(module),
                        preferencesManager, app.di11.ContextProvider.provideChecked(module))));
        app.ui.JourneySearchInjector.setAnalytics(fragment, app.di11.ConfigFactory.proxyProvide(module,
                new searchanalytics.SearchAnalyticsProvider(analyticsTracker)));
    }

    /**
     * Fills a PlanRouteFragment: the journey-search fields first, then its own. Most values reach
     * module hooks as providers, so each hook decides when the object behind it is built.
     */
    @Override
    public app.di.fragment5.FragmentInjector fragmentInjector(app.di.fragment5.FragmentModule module) {
        return (app.plan.route.PlanRouteFragment fragment) -> {
            injectJourneySearch(fragment, module);
            // The module's PlanRouteView is read once here and shared by the loading screen and
            // the route-plan presenter, so both act on the same view.
            app.plan.route.PlanRouteView view = app.di.fragment5.CallbacksProvider.provide(module);
            app.plan.route.PlanRouteFragmentInjector.setLoadingView(fragment, app.di.fragment5.EvvaRoViewProvider.provideInstance(module,
                    () -> app.evvaro.EvvaRoScreenFactory.provideInstance(() -> view,
                            () -> app.di.fragment5.RouteListAdapterProvider.provide(module),
                            () -> app.di.fragment5.ActivityProvider.provide(module),
                            () -> app.di.fragment5.ActivityProvider.provide(module), () -> configManager)));
            // appApi() is called inside the provider, so the shared API client is built on the
            // first read if no earlier caller built it.
            app.plan.route.PlanRouteFragmentInjector.setRouteService(fragment, app.di.fragment5.RoutePlanPresenterProvider.provideInstance(module,
                    () -> new app.planroute.RoutePlanPresenterImpl(view, appApi())));
            app.plan.route.PlanRouteFragmentInjector.setPreferences(fragment, preferencesManager);
            app.plan.route.PlanRouteFragmentInjector.setNavigator(fragment, app.di.fragment5.ParentCallbacksProvider.provide(module));
            // The journey planner tracker logs to both the shared tracker and a new
            // FirebaseEventLogger over the App's FirebaseAnalytics instance.
            app.plan.route.PlanRouteFragmentInjector.setSearchPresenter(fragment, app.di.fragment5.JourneyPlannerTrackerProvider.provideInstance(module,
                    () -> new journey.tracking.JourneyPlannerTrackerImpl(analyticsTracker,
                            new FirebaseEventLogger(FirebaseAnalytics.getInstance(application)))));
            // A new LocationModule per injection. The one instance feeds both the location
            // provider and its location request.
            location.LocationModule locationModule = new location.LocationModule();
            app.plan.route.PlanRouteFragmentInjector.setLocationProvider(fragment, location.LocationModule_ProvideLocationProviderFactory.provideInstance(locationModule,
                    () -> location.FusedLocationProviderFactory.newInstance(() -> app.di.fragment5.ActivityProvider.provide(module),
                            () -> location.LocationModule_ProvideLocationRequestFactory.provideInstance(locationModule))));
            // Builds a FragmentPermissionHandler for the module's fragment, reporting through a
            // PermissionTracker over the shared tracker. The route details, MeldaLin, bus map and
            // dashboard injectors build the same pair.
            app.plan.route.PlanRouteFragmentInjector.setPermissionHelper(fragment, app.di.fragment5.AnalyticsProvider.provideInstance(module,
                    () -> new app.permissions.FragmentPermissionHandler(app.di.fragment5.FragmentProvider.provide(module),
                            new app.tracking.PermissionTracker(analyticsTracker))));
            app.plan.route.PlanRouteFragmentInjector.setRouteTracker(fragment, app.di.fragment5.RouteOptionListenerProvider.provideInstance(module,
                    () -> new journey.options.RouteOptionTracker(apptentiveClient, app.di.fragment5.ActivityProvider.provide(module))));
            app.plan.route.PlanRouteFragmentInjector.setAnalyticsTracker(fragment, new app.analytics.AnalyticsImpl(analyticsTracker));
        };
    }

    /**
     * Fills a RouteDetailsFragment. The module's RouteDetailsView is read once as screen and given
     * both to the route presenter and to the RouteDetailsViewImpl factory, so the two share one
     * view.
     */
    @Override
    public app.di.activity.Injector plus(app.di.activity.ActivityModule module) {
        return (routedetails.RouteDetailsFragment fragment) -> {
            routedetails.RouteDetailsView screen = app.di.activity.HostCallbacksFactory.provideInstance(module);
            routedetails.RouteDetailsFragment_MembersInjector.injectNavigator(fragment, app.di.activity.ParentCallbacksFactory.provideInstance(module));
            routedetails.RouteDetailsFragment_MembersInjector.injectTimer(fragment, app.di.activity.LoaderFactory.provideNonNull(module,
                    new app.analytics4.AnalyticsJourneyExitTracker(apptentiveClient, app.di.activity.ContextFactory.provideInstance(module))));
            routedetails.RouteDetailsFragment_MembersInjector.injectRouteTracker(fragment, app.di.activity.MapperFactory.provideNonNull(module,
                    new app.route.presenter.RouteDetailsPresenter(screen, appApi())));
            routedetails.RouteDetailsFragment_MembersInjector.injectPermissionHelper(fragment, app.di.activity.EventListenerFactory.provideNonNull(module,
                    new app.permissions.FragmentPermissionHandler(app.di.activity.FragmentFactory.provideInstance(module),
                            new app.tracking.PermissionTracker(analyticsTracker))));
            routedetails.RouteDetailsFragment_MembersInjector.injectPresenter(fragment, app.di.activity.HelperFactory.provideNonNull(module,
                    app.routedetails.RouteDetailsViewImpl_Factory.provideInstance(() -> screen,
                            () -> app.di.activity.BoundComponentFactory.provideNonNull(module, app.di.activity.StateFactory.provideInstance(module)),
                            () -> app.di.activity.ContextFactory.provideInstance(module),
                            () -> app.di.activity.ActivityFactory.provideInstance(module), () -> configManager)));
            routedetails.RouteDetailsFragment_MembersInjector.injectTicketNavigator(fragment, app.di.activity.ActivityCallbacksFactory.provideInstance(module));
            // This RouteDetailsPresenter is the class in app.routedetails.presenter, a different
            // type from the app.route.presenter one above. It takes the tracker and a Firebase
            // event logger rather than a view.
            routedetails.RouteDetailsFragment_MembersInjector.injectStepTracker(fragment, app.di.activity.HelperStateFactory.provideNonNull(module,
                    new app.routedetails.presenter.RouteDetailsPresenter(analyticsTracker,
                            new FirebaseEventLogger(FirebaseAnalytics.getInstance(application)))));
            routedetails.RouteDetailsFragment_MembersInjector.injectFeatureFlags(fragment, configManager);
        };
    }

    /**
     * The only way to get a component from outside: application(App) must be called before
     * build(), which throws otherwise.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets App's fields from this component. The shared preferences, logger, tracker, client and
     * flavour provider go in as they are. The other values are new objects, so a second call would
     * replace them. crashlyticsLogger fills both the error reporter slot and the navigation helper
     * slot.
     */
    @Override
    public void inject(App app) {
        // Both maps are empty, so this dispatcher holds no injector factory for any class or class
        // name.
        DispatchingAndroidInjector<Activity> activityInjector = DispatchingAndroidInjector_Factory
                .newInstance(Collections.emptyMap(), Collections.emptyMap());
        AppMembersInjector.injectActivityInjector(app, activityInjector);
        AppMembersInjector.injectUuidGenerator(app, new UuidGenerator());
        AppMembersInjector.injectPreferencesManager(app, preferencesManager);
        AppMembersInjector.injectConnectivityMonitor(app, new AnalyticsManager(application));
        AppMembersInjector.injectErrorReporter(app, crashlyticsLogger);
        AppMembersInjector.injectNavigationHelper(app, crashlyticsLogger);
        AppMembersInjector.injectAnalyticsTracker(app, analyticsTracker);
        AppMembersInjector.injectBootstrapper(app, apptentiveClient);
        AppMembersInjector.injectSessionStarter(app, new SessionStarter(application, apptentiveClient));
        // appVersion() throws IllegalStateException when the package manager cannot find the app's
        // own package, so App injection stops instead of storing a missing version.
        AppMembersInjector.injectAppVersion(app, appVersion());
        // The token provider and the customer info provider both read the one secure storage
        // instance the constructor built.
        AppMembersInjector.injectAuthenticator(app, new AuthTokenProvider(secureStorageManager));
        AppMembersInjector.injectTokenStore(app, new CustomerInfoProvider(secureStorageManager));
        AppMembersInjector.injectDataHolder(app, new AppDataHolder());
        AppMembersInjector.injectSessionHolder(app, flavourProvider);
        AppMembersInjector.injectTaskRunner(app, new TaskRunner());
        AppMembersInjector.injectCacheFlusher(app, new ReportListenerImpl(application));
        AppMembersInjector.injectAppSettings(app, new DefaultsConfigLookup(new RemoteConfigDefaults()));
        // One SDK wrapper is shared by the setup and the contact-key action. myAccountDao goes in
        // as a method reference, so the account DAO and its HTTP client are built when the action
        // reads it, not during App injection.
        MarketingCloudSdkWrapper marketingCloud = new MarketingCloudSdkWrapper();
        AppMembersInjector.injectNotificationManager(app, new MarketingCloudSetup(application,
                new ResourceProviderImpl(application), marketingCloud, MarketingCloudConfig.builder(),
                new NotificationIntentProvider(),
                new UpdateContactKeyAction(marketingCloud, secureStorageManager, this::myAccountDao)));
    }

    /**
     * Each injection assigns the receiver's analytics field a tracker that the given factory
     * builds over the shared analytics tracker.
     */
    @Override
    public DismissReceiverComponent dismissReceiverComponent(DismissTrackerFactory factory) {
        return (NotificationDismissReceiver receiver) ->
                receiver.analytics = factory.createTracker(analyticsTracker);
    }

    /**
     * Null until remoteConfig() first runs. After that, every caller gets this instance, whether
     * it calls directly or through this::remoteConfig.
     */
    private app.config2.RemoteConfigProvider remoteConfig;

    /** The remote config values, read from the defaults file on first use. */
    private app.config2.RemoteConfigProvider remoteConfig() {
        // Injectors that pass this::remoteConfig as a provider leave creation to whichever factory
        // reads it. The parser, ticket search, registration and directory injectors call it
        // directly, which creates the provider then if it does not exist yet.
        if (remoteConfig == null) {
            remoteConfig = new app.remoteconfig.DefaultsRemoteConfigProvider(application);
        }
        return remoteConfig;
    }

    /**
     * Returns an injector for InfoFragment. The web page's collaborators are all providers:
     * configManager and remoteConfig resolve to shared instances, while NetworkChecker and
     * BrowserLauncher::new give a new object on each read.
     */
    @Override
    public app.di9.ScreenInjector addModule(app.di9.AppModule module) {
        return (info.InfoFragment fragment) -> {
            info.InfoFragmentInjector.setPresenter(fragment, app.di9.AppModuleWebPageViewFactory.provideWebPageView(module,
                    () -> app.webview2.WebPageLayoutFactory.injectPage(
                            () -> app.di9.AppModuleContextFactory.provideContext(module),
                            () -> app.di9.AppModuleInfoViewFactory.provideInfoView(module),
                            () -> new app.helpers.NetworkChecker(application),
                            () -> configManager, this::remoteConfig, BrowserLauncher::new)));
            // The navigator is new per injection but reports through the shared tracker.
            info.InfoFragmentInjector.setNavigator(fragment, new navigation.Navigator(analyticsTracker));
        };
    }

    /**
     * Fills a ModalWebViewActivity: base screen fields first, then four fields from the module's
     * factories. Each factory receives providers, so the web view, file presenter, screen tracker
     * and permission flow are built when the module reads them.
     */
    @Override
    public modal.ModalWebViewComponent modalWebViewComponent(modal.ModalWebViewModule module) {
        return (com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity activity) -> {
            injectScreen(activity);
            activity.webView = modal.ModalMapDelegateFactory.provideInstance(module,
                    () -> webapp.WebAppWebViewFactory.provideInstance(() -> activity,
                            () -> modal.ModalHostFactory.provideInstance(module),
                            () -> configManager, this::remoteConfig, BrowserLauncher::new));
            // The file presenter's repository sits on an API service from the module's Retrofit
            // builder. That builder is given OkHttpClient::new, a provider of plain new clients,
            // not the client appApi() configures.
            activity.filePresenter = modal.ModalInfoRouterFactory.provideInstance(module,
                    () -> app.fault.FaultPresenterFactory.createInstance(
                            () -> modal.ModalInfoRepositoryFactory.provideInstance(module,
                                    () -> modal.ModalApiServiceFactory.provideInstance(module,
                                            () -> modal.ModalRetrofitBuilderFactory.provideInstance(module,
                                                    okhttp3.OkHttpClient::new)),
                                    () -> modal.ModalContentResolverFactory.provideInstance(module)),
                            () -> modal.ModalInfoActivityFactory.provideInstance(module)));
            activity.screenTracker = modal.ModalTrackingDelegateFactory.provideInstance(module,
                    () -> app.wallet2.CardDetailsPresenterFactory.newInstance(() -> analyticsTracker));
            activity.permissionFlow = modal.ModalNavigatorFactory.provideInstance(module,
                    () -> app.permissions.ActivityPermissionHandlerFactory.newInstance(
                            () -> modal.ModalActivityFactory.provideInstance(module),
                            () -> new app.tracking.PermissionTracker(analyticsTracker)));
        };
    }

    /**
     * Fills an InternalUrlWebViewActivity after the base fields. The web view's factory gets the
     * activity itself as its host provider. The exit listener is built right away and then passed
     * to the module's hook.
     */
    @Override
    public app.internalurl.di.InternalUrlWebViewInjector internalUrlWebViewComponent(
            app.internalurl.di.InternalUrlWebViewModule module) {
        return (com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity activity) -> {
            injectScreen(activity);
            activity.webView = app.internalurl.di.ToolbarViewFactory.proxyProvide(module,
                    () -> app.toolbar.ToolbarViewImplFactory.newInstance(() -> activity,
                            () -> app.internalurl.di.CalreNiaComponentFactory.provide(module),
                            () -> configManager, this::remoteConfig, BrowserLauncher::new));
            activity.exitListener = app.internalurl.di.LorvaLinListenerFactory.provide(module,
                    app.lorvalin.LorvaLinListenerFactory.newInstance(() -> apptentiveClient, () -> activity));
        };
    }

    /** The fields every screen's base (BaseActivity) reads. */
    private void injectScreen(app.ui.BaseActivity activity) {
        // The three fields a BaseActivity screen needs: the crash logger as event sink, a new
        // BrowserLauncher as router, and an ApptentiveTrackingImpl bound to this activity.
        // injectGarvoRiaScreen sets the same three for ErrorHandlingBase screens, and the demo
        // page sets them through its own setter.
        ScreenInjector.setEventSink(activity, crashlyticsLogger);
        ScreenInjector.setRouter(activity, new BrowserLauncher());
        // The tracking object takes the activity, so it is built per screen rather than shared.
        ScreenInjector.setPresenter(activity, new ApptentiveTrackingImpl(apptentiveClient, activity));
    }

    /**
     * Fills an EntertainmentFragment by direct field writes. remoteConfig() is called here rather
     * than passed as a provider, so the first such injection creates the remote config provider if
     * nothing else has.
     */
    @Override
    public parser.ParserConsumer plus(parser.ParserModule module) {
        return (entertainment.ui.EntertainmentFragment fragment) -> {
            fragment.mPresentation = module.providePresentation();
            fragment.preferencesManager = preferencesManager;
            fragment.mAnalytics = app.infotainment.InfotainmentTrackerFactory.provideInstance(() -> analyticsTracker);
            fragment.firstAnalytics = new app.analytics.AnalyticsImpl(analyticsTracker);
            fragment.remoteConfigProvider = remoteConfig();
            fragment.crashReporter = crashlyticsLogger;
            app.ui.FragmentInjector.setRouter(fragment, new BrowserLauncher());
        };
    }

    /**
     * Sets only the deep link handler from the module; this activity does not go through
     * injectScreen.
     */
    @Override
    public DeepLinkActivityInjector deepLinkComponent(DeepLinkModule module) {
        return (DeepLinkHandlerActivity activity) ->
                activity.handler = DeepLinkServiceProvider.provideService(module);
    }

    /**
     * Fills a BottomBarBaseActivity. Each of the three module hooks receives a provider, so the
     * selection screen, tab navigator and tab analytics are built when the module reads them.
     * Preferences and flavour are set directly to the shared instances.
     */
    @Override
    public ControllerInjector plus(ActivityModule module) {
        return (BottomBarBaseActivity activity) -> {
            activity.bottomNavigation = ActivityModule_ProvideAlertsFactory.provideAlerts(module,
                    () -> SelectionScreen_Factory.newInstance(
                            () -> ActivityModule_ProvideActivityFactory.provideActivity(module),
                            () -> ActivityModule_ProvideNavigatorFactory.provideNavigator(module),
                            () -> configManager, () -> flavourProvider));
            activity.tabNavigator = ActivityModule_ProvidePelvoNorFactory.providePelvoNor(module,
                    () -> new TabNavigator(new FirebaseEventLogger(
                            FirebaseAnalytics.getInstance(application))));
            activity.tabTracker = ActivityModule_ProvideFaresFactory.provideFares(module,
                    () -> new TabAnalytics(apptentiveClient,
                            ActivityModule_ProvideContextFactory.provideContext(module)));
            activity.preferencesManager = preferencesManager;
            activity.flavourProvider = flavourProvider;
        };
    }

    /**
     * The demo page gets the same base fields as injectScreen, except that the tracking object
     * goes through the activity's own setter. Preferences and the module's presentation, used as
     * navigator, follow.
     */
    @Override
    public DemoPageComponent addModule(DemoPageModule module) {
        return (DemoPageActivity activity) -> {
            ScreenInjector.setEventSink(activity, crashlyticsLogger);
            ScreenInjector.setRouter(activity, new BrowserLauncher());
            activity.setMApptentiveTracking(new ApptentiveTrackingImpl(apptentiveClient, activity));
            DemoPageActivityInjector.setPreferencesManager(activity, preferencesManager);
            DemoPageActivityInjector.setNavigator(activity, module.providePresentation());
        };
    }

    /** The services whose status check found them cancelled, for ticket selection and its service list. */
    private final app.mirelio.cache.MireLioCacheManagerImpl cancelledServices = new app.mirelio.cache.MireLioCacheManagerImpl();

    /**
     * Fills a SelectServiceFragment. One ResourceProviderImpl per injection is shared by the
     * presenter and the cancellation adapter. The adapter receives the component's single
     * cancelledServices cache, the same object inject(SelvoDorFragment) gives that fragment.
     */
    @Override
    public app.di4.SelectServiceInjector addModule(app.di4.SelectServiceModule module) {
        return (selectservice.SelectServiceFragment fragment) -> {
            app.config2.ResourceProvider resources = new ResourceProviderImpl(application);
            // The module wraps the select-service analytics, which is then combined with a general
            // AnalyticsImpl in an AnalyticsFacade for the presenter.
            app.basket.BasketView selectServiceAnalytics = module.provideSelectServiceAnalytics(
                    new app.basket.SelectServiceAnalytics(analyticsTracker));
            fragment.presenter = module.providePresenter(new selectservice.SelectServicePresenterImpl(resources,
                    preferencesManager,
                    module.provideSelectServiceAnalyticsProvider(new app.basket.AnalyticsFacade(new app.analytics.AnalyticsImpl(analyticsTracker), selectServiceAnalytics)),
                    module.provideSelvoDorParent(),
                    module.provideApptentiveTracking(new app.caltatec.CaltaTecTrackerImpl(apptentiveClient, application)),
                    configManager, flavourProvider, module.provideBookingAnalytics(), application.getDataHolder()));
            fragment.adapter = module.provideCancellationManager(configManager, cancelledServices, flavourProvider, resources);
            fragment.host = module.provideParentController();
        };
    }

    /**
     * Returns a component object rather than a lambda, built from the module and the shared
     * preferences, tracker, logger and client.
     */
    @Override
    public onboardingmodule.OnboardingComponent onboardingComponent(onboardingmodule.OnboardingModule module) {
        return new onboardingmodule.OnboardingComponent(module, preferencesManager, analyticsTracker,
                crashlyticsLogger, apptentiveClient);
    }

    /**
     * Built like the onboarding component, but it also takes appApi(), which builds the shared API
     * client if no earlier call did.
     */
    @Override
    public regionsmodule.SelectRegionComponent selectRegionComponent(regionsmodule.SelectRegionModule module) {
        return new regionsmodule.SelectRegionComponent(module, preferencesManager, appApi(), analyticsTracker,
                crashlyticsLogger, apptentiveClient);
    }

    /**
     * Fills a CarParkSearchFragment. Its presenter runs over the shared API, with a search tracker
     * passed through the module's timetable hook, and the module's result serves as navigator.
     */
    @Override
    public app.carpark.ContractInjector plus(app.carpark.CarParkSearchModule module) {
        return (app.carpark3.CarParkSearchFragment fragment) -> {
            app.carpark3.CarParkFieldSetters.setRouter(fragment, new app.carpark3.CarParkSearchPresenter(appApi(),
                    app.carpark.ProvidesTimetableFactory.provide(module,
                            new app.analytics.carpark.CarParkSearchTracker(analyticsTracker))));
            app.carpark3.CarParkFieldSetters.setNavigator(fragment, app.carpark.ProvidesResultFactory.provideInstance(module));
        };
    }

    /**
     * The car park info fragment gets a single presenter over the shared API, with its tracker
     * passed through the module's presenter hook.
     */
    @Override
    public app.carpark.ProviderComponent plus(app.carpark.CarParkInfoModule module) {
        return (app.carpark2.CarParkFragment fragment) -> app.carpark2.CarParkInjector.injectPresenter(fragment,
                new app.carpark2.CarParkPresenter(appApi(), app.carpark.ProvidesPresenterFactory.provide(module,
                        new app.analytics.carpark.CarParkInfoTracker(analyticsTracker))));
    }

    /**
     * Fills a MoreFragment. The menu presenter and the menu are built through providers the module
     * reads; config and flavour are the shared instances.
     */
    @Override
    public app.di.fragment3.FragmentComponentConsumer plus(app.di.fragment3.FragmentModule module) {
        return (app.more.MoreFragment fragment) -> {
            app.more.MoreTabInjector.injectController(fragment, app.di.fragment3.ControllerBindingFactory.provideBinding(module,
                    () -> app.journey.menu.MenuPresenterFactory.newInstance(
                            () -> app.di.fragment3.FragmentCallbacksFactory.provideCallbacks(module),
                            () -> app.di.fragment3.ControllerFactory.provideController(module),
                            () -> app.di.fragment3.ActivityFactory.provideActivity(module))));
            app.more.MoreTabInjector.injectNavigator(fragment, app.di.fragment3.ParentFragmentFactory.provideParentFragment(module));
            app.more.MoreTabInjector.injectService(fragment, configManager);
            app.more.MoreTabInjector.injectBannerHelper(fragment, flavourProvider);
            // A new CustomerSessionImpl over the shared secure storage. Settings, wallet, the
            // ticket repositories and the account DAO each build their own the same way, so these
            // are separate objects over one storage.
            app.ui.FragmentInjector.setCallbacks(fragment, new app.session.CustomerSessionImpl(
                    secureStorageManager, new app.auth.ClaimException()));
            app.more.MoreTabInjector.injectMenu(fragment, app.di.fragment3.MenuFactory.provideMenu(module,
                    () -> app.di.fragment3.ActivityFactory.provideActivity(module)));
        };
    }

    /**
     * Fills a SettingsFragment through two injector classes, the toolbar's and the settings
     * screen's. flavourProvider and preferencesManager go into both, so each layer holds the same
     * instances.
     */
    @Override
    public app.preferences.di.PreferenceInjector plus(app.preferences.di.PreferenceModule module) {
        return (app.settings.SettingsFragment fragment) -> {
            app.ui.ToolbarFragmentInjector.setFeatureFlags(fragment, flavourProvider);
            app.ui.ToolbarFragmentInjector.setPreferencesManager(fragment, preferencesManager);
            app.ui.ToolbarFragmentInjector.setSearchNavigator(fragment, analyticsTracker);
            app.ui.ToolbarFragmentInjector.setJourneyNavigator(fragment, new app.session.CustomerSessionImpl(
                    secureStorageManager, new app.auth.ClaimException()));
            app.settings.SettingsFragmentInjector.setPresenter(fragment, app.preferences.di.PreferenceModuleProvideAboutNavigatorFactory
                    .provideAboutNavigator(module, app.ui.settings.SettingsScreenFactory.provideInstance(
                            () -> app.preferences.di.PreferenceModuleProvideActivityFactory.provideActivity(module),
                            () -> app.preferences.di.PreferenceModuleProvidePreferenceHostFactory.providePreferenceHost(module),
                            () -> app.preferences.di.PreferenceModuleProvidePreferenceScreenFactory.providePreferenceScreen(module))));
            app.settings.SettingsFragmentInjector.setPreferencesManager(fragment, preferencesManager);
            app.settings.SettingsFragmentInjector.setAnalytics(fragment, app.preferences.di.PreferenceModuleProvideLegalNavigatorFactory
                    .provideLegalNavigator(module, settings.SettingsPresenterFactory.newInstance(() -> analyticsTracker)));
            // The search history slot receives a feedback navigator built from the shared
            // ApptentiveClient and the module's context, both passed as providers.
            app.settings.SettingsFragmentInjector.setSearchHistory(fragment, app.preferences.di.PreferenceModuleProvideSettingsNavigatorFactory
                    .provideSettingsNavigator(module, feedback2.FeedbackNavigatorFactory.provideInstance(() -> apptentiveClient,
                            () -> app.preferences.di.PreferenceModuleProvideContextFactory.provideContext(module))));
            app.settings.SettingsFragmentInjector.setFeatureFlags(fragment, flavourProvider);
        };
    }

    /** The capacity the calling points and train information screens share, kept for the app's life. */
    private final app.capacity.CapacityReducer capacityReducer = new app.capacity.CapacityReducer();

    /**
     * Returns a component object with a new scheduler provider and the shared capacityReducer. The
     * disruption and ticket-request injectors pass the same reducer, so all of them act on one
     * object.
     */
    @Override
    public app.di14.ComponentBinder plus(app.di14.FragmentModule module) {
        return new app.di14.FragmentComponentImpl(module, appApi(), new app.schedulers.SchedulerProviderImpl(),
                flavourProvider, capacityReducer, analyticsTracker);
    }

    /**
     * Fills the SearchTabFragment's presenter. Every dependency is a provider, and the tabs
     * adapter reads the module's fragment manager only when its own provider is read.
     */
    @Override
    public app.di.fragment4.FragmentInjector plusFragmentModule(app.di.fragment4.FragmentModule module) {
        return (search.tabs.SearchTabFragment fragment) -> search.tabs.SearchTabFragmentInjector.injectPresenter(fragment,
                app.di.fragment4.PresenterProvider.providePresenter(module,
                        () -> app.wallet.pager.TicketsTabsPresenterFactory.newInstance(
                                () -> app.di.fragment4.HostProvider.provideHost(module),
                                () -> app.wallet.pager.TicketsTabsAdapterFactory.newInstance(
                                        () -> app.di.fragment4.FragmentManagerProvider.provideFragmentManager(module),
                                        () -> flavourProvider),
                                () -> flavourProvider)));
    }

    /**
     * Fills a WalletFragment. context and dates are providers made once per injection. dates wraps
     * context, so every read of it calls the module's NetworkFactory again.
     */
    @Override
    public app.di12.FragmentInjector plus(app.di12.FragmentModule module) {
        return (app.wallet4.WalletFragment fragment) -> {
            javax.inject.Provider<android.content.Context> context = () -> app.di12.ContextFactory.provide(module);
            javax.inject.Provider<app.addon.filter.DateRangeFormatter> dates =
                    () -> app.di12.NetworkFactory.provide(module, context, () -> flavourProvider);
            // One session per injection, shared by the ticket repository and the fragment's
            // session field.
            app.session.CustomerSession session = new app.session.CustomerSessionImpl(
                    secureStorageManager, new app.auth.ClaimException());
            app.tickets.list.TicketsView tickets = app.di12.SettingsFactory.provide(module,
                    () -> app.tickets.list.TicketsViewFactory.newInstance(context,
                            () -> app.di12.RouterFactory.provide(module),
                            () -> app.tickets.list.TicketListAdapterProvider.newInstance(dates, () -> flavourProvider,
                                    () -> remoteConfig(), () -> new app.config2.DeviceCapabilities(application))));
            // The wallet presenter gets two repositories over the shared API. One is a new
            // TicketRepositoryImpl. The other, passed through the module's hook, is a
            // TicketWalletRepositoryImpl that reports loads through the shared tracker and logs
            // through the crash logger.
            app.wallet6.WalletContract loader = app.di12.DialogsFactory.provide(module,
                    () -> new app.wallet6.WalletPresenter(app.di12.ActivityHostFactory.provide(module),
                            new app.tickets.TicketRepositoryImpl(appApi(), session, secureStorageManager, flavourProvider),
                            flavourProvider, secureStorageManager,
                            app.di12.RepositoryFactory.provide(module, () -> new app.wallet3.TicketWalletRepositoryImpl(appApi(),
                                    secureStorageManager,
                                    app.di12.AnalyticsFactory.provide(module,
                                            () -> new app.ticket.analytics.LoadTicketReporter(analyticsTracker)),
                                    crashlyticsLogger))));
            app.wallet4.WalletFragmentInjector.injectSession(fragment, session);
            app.wallet4.WalletFragmentInjector.injectFeatureFlags(fragment, configManager);
            app.wallet4.WalletFragmentInjector.injectTicketMapper(fragment, flavourProvider);
            app.wallet4.WalletFragmentInjector.injectWalletLoader(fragment, loader);
            app.wallet4.WalletFragmentInjector.injectScreenRouter(fragment, app.di12.RootHostFactory.provide(module));
            app.wallet4.WalletFragmentInjector.injectWalletPresenter(fragment, tickets);
            app.wallet4.WalletFragmentInjector.injectAnalytics(fragment, app.di12.NavigatorFactory.provide(module,
                    () -> new app.analytics.rail.RailTicketTrackerImpl(analyticsTracker)));
            app.wallet4.WalletFragmentInjector.injectWalletNavigator(fragment, app.di12.PresenterFactory.provide(module,
                    () -> new app.tickets.tracking.TicketsTrackerImpl(apptentiveClient)));
            app.wallet4.WalletFragmentInjector.injectPreferences(fragment, preferencesManager);
            app.wallet4.WalletFragmentInjector.injectSecureStorage(fragment, secureStorageManager);
            app.wallet4.WalletFragmentInjector.injectTabController(fragment, app.di12.ParentHostFactory.provide(module));
            // dates.get() runs here, at the end of injection. It gives the wallet mapper a
            // formatter from its own call to the module factory, separate from any read the ticket
            // list adapter makes.
            app.wallet4.WalletFragmentInjector.injectWalletMapper(fragment, dates.get());
        };
    }

    /**
     * Fills a TicketSearchFragment. One ResourceProviderImpl serves the presenter, its rail search
     * analytics, its date helper and the location repository slot.
     */
    @Override
    public app.tickets.di.Injector plus(app.tickets.di.RailTicketsModule module) {
        return (app.ticketsearch.TicketSearchFragment fragment) -> {
            app.config2.ResourceProvider resources = new ResourceProviderImpl(application);
            app.ticketsearch.BuyTrainTicketPresenter presenter = new app.ticketsearch.BuyTrainTicketPresenter(
                    application, resources, preferencesManager,
                    module.provideAnalytics(new app.obteza.RailSearchAnalytics(analyticsTracker, resources)),
                    module.provideSearchAnalytics(new searchanalytics.SearchAnalyticsProvider(analyticsTracker)),
                    configManager, flavourProvider,
                    appApi(), new app.schedulers.SchedulerProviderImpl(),
                    crashlyticsLogger, module.provideJourneySearchListener(),
                    new app.injection3.JourneyDateHelper(configManager, resources));
            // The module wraps the BuyTrainTicketPresenter for the form view, and the same
            // presenter goes unwrapped to the recent-search adapter, so the adapter works with the
            // presenter the form uses.
            app.ticketsearch.TicketSearchInjector.injectFormView(fragment, module.providePresenter(presenter));
            app.ticketsearch.TicketSearchInjector.injectLocationRepository(fragment, resources);
            app.ticketsearch.TicketSearchInjector.injectMetrics(fragment, module.provideTicketsParentController());
            app.ticketsearch.TicketSearchInjector.injectRouter(fragment, new app.recentsearch.RecentSearchAdapter(presenter));
            app.ticketsearch.TicketSearchInjector.injectSearchService(fragment, flavourProvider);
            // remoteConfig() is called directly, so this injection creates the shared remote
            // config provider if it does not exist yet.
            app.ticketsearch.TicketSearchInjector.injectRepository(fragment, remoteConfig());
            fragment.configManager = configManager;
        };
    }

    /**
     * Fills a DisruptionViewDelegate. Its view factory gets the shared config, the module's cache
     * and the shared capacityReducer, all as providers.
     */
    @Override
    public app.di.providers2.Injector plus(app.di.providers2.AppModule module) {
        return (app.disruption.DisruptionViewDelegate container) ->
                app.disruption.DisruptionViewDelegate_MembersInjector.injectDelegate(container,
                        app.di.providers2.ProvideRouteFactory.provideRoute(module,
                                () -> app.disruption.DisruptionViewImpl_Factory.newInstance(() -> configManager,
                                        () -> app.di.providers2.ProvideCacheFactory.provideCache(module),
                                        () -> capacityReducer)));
    }

    /**
     * Fills a DepartureBoardFragment. One SearchAnalyticsTracker per injection serves both as the
     * startup helper and as the board presenter hook's input.
     */
    @Override
    public app.di.fragment.FragmentInjector plusDepartureBoard(app.di.fragment.FragmentModule module) {
        return (app.departures.DepartureBoardFragment fragment) -> {
            app.analytics.search.SearchAnalyticsTracker tracker = new app.analytics.search.SearchAnalyticsTracker(analyticsTracker);
            app.departures.DepartureBoardFragmentInjector.setStartupHelper(fragment, tracker);
            app.departures.DepartureBoardFragmentInjector.setBoardPresenter(fragment,
                    app.di.fragment.NavigatorFactory.provideInstance(module, tracker));
            app.departures.DepartureBoardFragmentInjector.setSearchPresenter(fragment,
                    app.di.fragment.ParentListenerFactory.provideInstance(module));
            app.departures.DepartureBoardFragmentInjector.setPreferences(fragment, preferencesManager);
            app.departures.DepartureBoardFragmentInjector.setRecentStationsPresenter(fragment,
                    app.di.fragment.CallbackFactory.provideInstance(module, elbelio.ElbeLioFragmentProvider.provide(
                            () -> app.di.fragment.ViewFactory.provideInstance(module),
                            () -> app.di.fragment.PresenterFactory.provideInstance(module,
                                    app.di.fragment.StateHolderFactory.provideInstance(module)))));
            // The same notifier instance the constructor gave preferencesManager, which links the
            // saved-board list in preferences to this fragment.
            app.departures.DepartureBoardFragmentInjector.setRecentChangedNotifier(fragment, recentDepartureBoardNotifier);
        };
    }

    /**
     * Fills a TelveVikFragment. board and screen are made once per injection. screen wraps board
     * and goes to both the departure presenter slot and the favourite planner, so both drive one
     * screen.
     */
    @Override
    public app.telvevik.FavouriteComponent plus(app.telvevik.FavouriteModule module) {
        return (app.departures.board.TelveVikFragment fragment) -> {
            app.realtime.rail.RealTimeFragment board = app.realtime.rail.RealTimeFragmentFactory.createInstance(
                    () -> app.telvevik.FragmentViewProvider.provide(module),
                    () -> app.telvevik.ActivityProvider.provide(module),
                    () -> app.telvevik.FavouriteViewProvider.provide(module));
            app.realtime.rail.RealTimeScreenView screen = app.telvevik.PlanInputProvider.provide(module, () -> board);
            // mapper is read once and shared by the departures presenter and the recent-journeys
            // view model.
            app.trains.departures.TrainDeparturesMapper mapper = app.telvevik.RecentJourneysStateProvider.provide(module);
            app.departures.board.FragmentFieldInjector.injectAnalytics(fragment, app.telvevik.DeparturesAdapterProvider.provide(module,
                    () -> new app.departures.analytics.DepartureBoardAnalyticsTracker(analyticsTracker)));
            app.departures.board.FragmentFieldInjector.injectFavouriteEvents(fragment, app.telvevik.JourneyAdapterProvider.provide(module,
                    () -> new app.favourites3.FavouriteRailStationSaver(apptentiveClient, app.telvevik.ContextProvider.provide(module))));
            app.departures.board.FragmentFieldInjector.injectFeatureFlags(fragment, configManager);
            app.departures.board.FragmentFieldInjector.injectNavigator(fragment, app.telvevik.FragmentParentProvider.provide(module));
            // The departures presenter gets this::remoteConfig and this::appApi as providers, so
            // this injection does not force either shared object into being.
            app.departures.board.FragmentFieldInjector.injectBoardLoader(fragment, app.telvevik.RouteProvider.provide(module,
                    () -> app.departures2.DeparturesPresenterImpl_Factory.newInstance(this::remoteConfig, () -> configManager,
                            this::appApi, () -> app.telvevik.FragmentViewProvider.provide(module), () -> mapper,
                            () -> app.telvevik.RecentJourneysRouteProvider.provide(module),
                            () -> app.telvevik.RecentJourneysViewModelProvider.provide(module, () -> mapper))));
            app.departures.board.FragmentFieldInjector.injectPreferences(fragment, preferencesManager);
            app.departures.board.FragmentFieldInjector.injectPresenter(fragment, screen);
            // FavouriteFragmentInjector sets its own preferences and presenter fields after
            // FragmentFieldInjector has set the board's. Both preference fields get the shared
            // instance.
            app.favourites.FavouriteFragmentInjector.injectPreferences(fragment, preferencesManager);
            app.favourites.FavouriteFragmentInjector.injectPresenter(fragment, app.telvevik.PlannerProvider.provide(module, () -> screen));
        };
    }

    @Override
    public app.favourites2.EditFavouriteComponent plusEditFavourite(app.favourites2.FavouriteStopModule module) {
        return (app.favourites2.FavouriteStopDialogFragment dialog) -> {
            // The presentation is built, given preferences, and only then handed to the dialog, so
            // it is complete when the dialog receives it.
            app.favourites2.FavouriteStopPresentation presentation = app.favourites2.FavouriteStopPresentationFactory.newInstance(
                    app.favourites2.ProvideContextFactory.provideInstance(module),
                    app.favourites2.ProvideEditListenerFactory.provideInstance(module));
            app.favourites2.FavouriteStopPresentationInjector.setPreferences(presentation, preferencesManager);
            app.favourites2.FavouriteStopDialogFragmentInjector.setPresentation(dialog, presentation);
        };
    }

    @Override
    public seasonmodule.SeasonTypesInjector plus(seasonmodule.SeasonTypesModule module) {
        // After the base fields, the module builds the presenter from the shared config.
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity activity) -> {
            injectScreen(activity);
            activity.presenter = module.providePresenter(configManager);
        };
    }

    @Override
    public app.serviceselection.di.ServiceFilterInjector plus(app.serviceselection.di.ServiceFilterModule module) {
        // Fills the service filter activity. One ResourceProviderImpl per injection goes into the
        // presenter, as a provider, and into the navigator slot. The presenter factory reads
        // module::provideContext.
        return (com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity activity) -> {
            injectScreen(activity);
            app.config2.ResourceProvider resources = new ResourceProviderImpl(application);
            app.servicefilter.SelectServiceFilterActivityInjector.injectPresenter(activity, module.bindPresenter(
                    app.servicefilter.ServiceFilterPresenterFactory.provideInstance(module::provideContext, () -> resources, () -> preferencesManager)));
            app.servicefilter.SelectServiceFilterActivityInjector.injectPreferences(activity, preferencesManager);
            app.servicefilter.SelectServiceFilterActivityInjector.injectNavigator(activity, resources);
        };
    }

    @Override
    public app.di.galnetor.GalneTorInjector plus(app.di.galnetor.GalneTorModule module) {
        // The GalneTor presenter factory gets providers for view, context and router, each read
        // from the module's checked factories.
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity activity) -> {
            injectScreen(activity);
            activity.presenter = app.di.galnetor.PresenterFactory.providePresenterChecked(module,
                    app.tickets.galnetor.GalneTorPresenter_Factory.create(() -> app.di.galnetor.ViewFactory.provideViewChecked(module),
                            () -> app.di.galnetor.ContextFactory.provideContextChecked(module),
                            () -> app.di.galnetor.RouterFactory.provideRouterChecked(module)));
        };
    }

    @Override
    public braroza.BrarozaComponent brarozaComponent(braroza.BrarozaModule module) {
        // Fills a BrarozaActivity. The presenter is built once and wrapped by the module. It then
        // goes both to the activity and to the BrarozaFragment set as its view, so the fragment
        // and the activity share it.
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity activity) -> {
            injectScreen(activity);
            app.braroza.BrarozaPresenter presenter = braroza.BrarozaModule_BindSelectorFactory.bindSelector(module,
                    new app.braroza.BrarozaPresenterImpl(braroza.BrarozaModule_ProvideNavigatorFactory.provideNavigator(module),
                            appApi(), new app.schedulers.SchedulerProviderImpl()));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivityInjector
                    .setBrarozaPresenter(activity, presenter);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivityInjector
                    .setBrarozaView(activity, new app.pelrovio.BrarozaFragment(presenter,
                            braroza.BrarozaModule_ProvideAdapterFactory.provideAdapter(module),
                            braroza.BrarozaModule_ProvideLayoutManagerFactory.provideLayoutManager(module)));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivityInjector
                    .setScreenTracker(activity, braroza.BrarozaModule_BindPresenterFactory.bindPresenter(module,
                            new screentracking.ScreenTrackerImpl(analyticsTracker)));
        };
    }

    @Override
    public app.customalert.di.CustomDialogInjector plus(app.customalert.di.CustomDialogModule module) {
        // The custom dialog is a BaseActivity, so it gets the base fields first. Its presenter is
        // a GarvoriaSearchPresenter over the module's dialog view.
        return (com.selridex.app.ui.customalert.controller.CustomDialog dialog) -> {
            injectScreen(dialog);
            com.selridex.app.ui.customalert.controller.CustomDialogInjector.setPresenter(dialog,
                    app.customalert.di.DialogPresenterFactory.proxyProvidePresenter(module,
                            new garvoria.search.GarvoriaSearchPresenter(app.customalert.di.DialogViewFactory.provideInstance(module))));
        };
    }

    @Override
    public searchstation.di.SearchStationsInjector searchStationsComponent(searchstation.di.SearchStationsModule module) {
        // Fills a SearchStationsActivity. injectLocationPicker runs first and sets the
        // location-search and base screen fields. Its returned PermissionFlow is then given to the
        // station search fragment, so the activity and the fragment use one flow.
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity activity) -> {
            app.permissions.PermissionFlow permissions = injectLocationPicker(activity, module);
            app.ui.LocationSearchInjector.setNavigator(activity, searchstation.di.SearchStationsModule_ProvideAdapterFactory.provideInstance(module,
                    () -> com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationSearchFragmentFactory.newInstance(
                            () -> app.di11.ProvidesContextFactory.provide(module), () -> app.di11.ProvidesHostFactory.provide(module),
                            () -> app.di11.LayoutManagerFactory.provideLayoutManager(module),
                            () -> searchstation.di.SearchStationsModule_ProvidePresenterFactory.provideInstance(module,
                                    () -> new app.ui.inputdelay.SearchViewDelayWatcher(app.di11.ProvidesActivityFactory.provide(module))),
                            () -> app.di11.ProvidesActivityFactory.provide(module),
                            () -> searchstation.di.SearchStationsModule_ProvideViewFactory.provideInstance(module),
                            () -> preferencesManager, () -> permissions)));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivityInjector
                    .setFavouriteMapper(activity, searchstation.di.SearchStationsModule_ProvideTrackerFactory.provideInstance(module));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivityInjector
                    .setFlavourProvider(activity, flavourProvider);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivityInjector
                    .setStationSearchController(activity, searchstation.di.SearchStationsModule_ProvideHelperFactory.provideInstance(module,
                            () -> departures.shortcuts.DepartureShortcutFactory.provideInstance(() -> analyticsTracker)));
            // The connectivity checker uses the activity as its Context, unlike the other
            // NetworkChecker uses in this class, which take the App.
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivityInjector
                    .setConnectivityChecker(activity, new app.helpers.NetworkChecker(activity));
        };
    }

    /**
     * Part of AppComponent, so any LocationSearchActivity can use it. It builds one permission
     * flow and one location provider, sets four location-search fields, and runs injectScreen
     * last. It returns the flow so the caller can share the same instance.
     */
    @Override
    public app.permissions.PermissionFlow injectLocationPicker(app.ui.LocationSearchActivity activity, app.di11.ActivityModule module) {
        app.permissions.PermissionFlow permissions = app.di11.ProvidesAdapterFactory.provide(module,
                () -> new app.permissions.ActivityPermissionHandler(app.di11.ProvidesActivityFactory.provide(module),
                        new app.tracking.PermissionTracker(analyticsTracker)));
        location.LocationModule locationModule = new location.LocationModule();
        // A new LocationModule per call. The one instance supplies both the location provider and
        // its request, and the provider gets the module's context rather than the activity.
        location.LocationProvider locationProvider = location.LocationModule_ProvideLocationProviderFactory.provideInstance(locationModule,
                () -> location.FusedLocationProviderFactory.newInstance(() -> app.di11.ProvidesContextFactory.provide(module),
                        () -> location.LocationModule_ProvideLocationRequestFactory.provideInstance(locationModule)));
        app.ui.LocationSearchInjector.setPermissionChecker(activity, locationProvider);
        // The results presenter gets this::appApi and the location provider as providers. The
        // callback hook receives SessionIdProvider::new, which gives a new id provider on each
        // read.
        app.ui.LocationSearchInjector.setResultsPresenter(activity, app.search.LocationSearchPresenter_Factory.newInstance(
                () -> app.di11.ProvidesHostFactory.provide(module), this::appApi, () -> locationProvider,
                () -> app.di11.ProvidesCallbackFactory.provide(module, app.tickets.info.SessionIdProvider::new)));
        app.ui.LocationSearchInjector.setLocationPresenter(activity, permissions);
        app.ui.LocationSearchInjector.setPreferencesManager(activity, preferencesManager);
        injectScreen(activity);
        return permissions;
    }

    @Override
    public app.analytics6.AnalyticsTracker analyticsTracker() {
        return analyticsTracker;
    }

    /**
     * Public route into injectScreen for callers outside this class.
     */
    @Override
    public void injectBaseScreen(app.ui.BaseActivity activity) {
        injectScreen(activity);
    }

    /**
     * Fills a TimePickerDialog. The presenter's collaborators are providers, including
     * this::remoteConfig; the dialog's own remoteConfigProvider field is set separately below.
     */
    @Override
    public app.datepicker.ServiceInjector plus(app.datepicker.ActivityModule module) {
        return (app.timepicker.TimePickerDialog dialog) -> {
            dialog.timePickerPresentation = app.datepicker.ControllerFactory.provideController(module,
                    () -> app.timepicker2.TimePickerPresenterFactory.newInstance(() -> app.datepicker.ScreenFactory.provideScreen(module),
                            () -> app.datepicker.ContextFactory.provideContext(module), () -> configManager, this::remoteConfig,
                            () -> preferencesManager));
            dialog.timePickerAnalytics = app.datepicker.NavigatorFactory.provideNavigator(module,
                    () -> timepicker.DateTimePickerRouterProvider.provide(() -> analyticsTracker));
            dialog.externalLinkOpener = new app.dialog.BrowserLauncher();
            // The remote config defaults name no journey-planner link, so the banner link only closes the dialog.
            dialog.remoteConfigProvider = () -> null;
        };
    }

    /**
     * Fills a StationSearchFragment. One ResourceProviderImpl is shared by the view model and its
     * rail search analytics, and the module combines them with its own reducer and location
     * mapper.
     */
    @Override
    public app.di.providers.StationSearchInjector plus(app.di.providers.JourneyPlanModule module) {
        return (app.stationsearch.StationSearchFragment fragment) -> {
            app.config2.ResourceProvider resources = new ResourceProviderImpl(application);
            fragment.parentController = module.provideParentController();
            fragment.stationSearchViewModel = module.providePresenter(module.provideReducer(),
                    new app.helpers.NetworkChecker(application), appApi(), module.provideFirstGroupLocationMapper(), resources,
                    module.provideSearchAnalytics(new searchanalytics.SearchAnalyticsProvider(analyticsTracker)),
                    module.provideTicketSearchAnalytics(new app.obteza.RailSearchAnalytics(analyticsTracker, resources)),
                    preferencesManager, new app.schedulers.SchedulerProviderImpl());
        };
    }

    /**
     * The parent controller is read from the resolver when the fragment is injected, and the date
     * helper is new each time.
     */
    @Override
    public app.di.component2.ComponentInjector plus(app.di.component2.JourneyParentResolver resolver) {
        return (app.injection3.EditJourneyFragment fragment) -> {
            fragment.seasonDateUtils = new app.injection3.JourneyDateHelper(configManager, new ResourceProviderImpl(application));
            fragment.parentController = resolver.getJourneyParent();
        };
    }

    /**
     * Each call returns a new view model. One ResourceProviderImpl serves both the inner season
     * view model and its date helper.
     */
    @Override
    public app.injection3.EditJourneyViewModel editJourneyViewModel() {
        ResourceProviderImpl resources = new ResourceProviderImpl(application);
        return new app.injection3.EditJourneyViewModel(new app.injection3.SeasonGarvoriaViewModel(resources,
                new app.injection3.JourneyDateHelper(configManager, resources)), configManager);
    }

    /**
     * Fills an ObvaVexFragment with the module's parent controller and a BrarozaAnalytics over the
     * shared tracker.
     */
    @Override
    public app.jalnonia.di.Injector plus(app.jalnonia.di.JalnoNiaJourneyModule module) {
        return (obvavex.ObvaVexFragment fragment) -> {
            obvavex.GarvoriaFieldInjector.setNavigator(fragment, module.provideParentController());
            obvavex.GarvoriaFieldInjector.setOutlet(fragment,
                    module.provideBrarozaAnalytics(new braroza.BrarozaAnalytics(analyticsTracker)));
        };
    }

    /**
     * Each call returns a new view model whose list mapper gets a fresh random UUID string, so
     * view models from separate calls carry separate ids.
     */
    @Override
    public obvavex.ObvaVexViewModel obvaVexViewModel() {
        return new obvavex.ObvaVexViewModel(new obvavex.ObvaVexReducer(), appApi(), new ResourceProviderImpl(application),
                new app.evletra.GarvoriaListMapper(java.util.UUID.randomUUID().toString()));
    }

    /**
     * The dependencies object supplies the parent controller. Given the App, it also supplies the
     * two use cases and the analytics that the new presenter needs.
     */
    @Override
    public app.di.factory2.ComponentInjector with(app.di.factory2.PiddDependencies dependencies) {
        return (app.inject2.PiddListFragment fragment) -> {
            fragment.parentController = dependencies.getParentController();
            fragment.piddListViewModel = dependencies.createPiddPresenter(dependencies.getRefreshPiddUseCase(application),
                    dependencies.getPiddUseCase(application), new app.ticketui.DepartureBoardMapper(),
                    dependencies.getPiddAnalytics(application));
        };
    }

    /**
     * Works like the pidd list injector but for one item: the module builds the presenter from a
     * get-by-id use case, a new mapper and analytics, each made from the App.
     */
    @Override
    public di.services.ServicesInjector plus(di.services.PiddModule module) {
        return (app.injection4.JourneyDetailFactory fragment) -> {
            app.injection4.DetailFieldInjector.injectJourneyPlannerView(fragment, module.provideParentController());
            app.injection4.DetailFieldInjector.injectBookingService(fragment, module.providePiddPresenter(
                    module.provideGetPiddByIdUseCase(application), new app.ticketui.DepartureBoardMapper(),
                    module.providePiddAnalytics(application)));
        };
    }

    /**
     * Fills a DisruptionsFragment with a DisruptionViewImpl over the module's activity and host
     * presenter, and with a SelmeZaPresenter over the shared tracker.
     */
    @Override
    public app.di.activity2.ActivityCallback activityComponent(app.di.activity2.ActivityModule module) {
        return (app.disruptions.DisruptionsFragment fragment) -> {
            app.disruptions.DisruptionsFragmentInjector.injectPresenter(fragment,
                    app.di.activity2.BookingPresenterProvider.provideBooking(module, new app.disruption2.DisruptionViewImpl(
                            app.di.activity2.ActivityProvider.provideActivity(module),
                            app.di.activity2.HostPresenterProvider.providePresenter(module))));
            app.disruptions.DisruptionsFragmentInjector.injectAdapter(fragment,
                    app.di.activity2.ReportPresenterProvider.provideReport(module, new selmeza.SelmeZaPresenter(analyticsTracker)));
        };
    }

    /**
     * Needs no module argument because it builds a TicketDetailsModule from the activity. One
     * ResourceProviderImpl fills the resource field and the presenter. The module supplies the
     * tickets store and mapper from the App.
     */
    @Override
    public app.feature.ticketdetails.TicketDetailsInjector ticketDetailsInjector() {
        return (com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity activity) -> {
            injectScreen(activity);
            app.config2.ResourceProvider resources = new ResourceProviderImpl(application);
            activity.flavourProvider = flavourProvider;
            activity.resourceProvider = resources;
            app.feature.ticketdetails.TicketDetailsModule module = new app.feature.ticketdetails.TicketDetailsModule(activity);
            activity.ticketPresenter = new app.refunds.basket.TicketDetailsPresenter(resources,
                    new app.schedulers.SchedulerProviderImpl(), appApi(), flavourProvider, secureStorageManager,
                    module.provideTicketsStore(application), module.provideTicketsMapper(application));
        };
    }

    /**
     * Fills a JalsaTorActivity. The wallet presenter gets its own TicketRepositoryImpl and session
     * rather than ticketsApi()'s cached one, so its repository is new on each injection.
     */
    @Override
    public app.jalsator.di.JalsaTorInjector plus(app.jalsator.di.JalsaTorModule module) {
        return (com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity activity) -> {
            injectScreen(activity);
            activity.helper = new ResourceProviderImpl(application);
            activity.presenter = module.providePresenter(new app.jalnetec.TicketWalletPresenter(
                    module.provideAnalytics(new app.ticketdetails3.TicketDetailsCarouselTracker(analyticsTracker)),
                    flavourProvider, new app.helpers.NetworkChecker(application),
                    new app.tickets.TicketRepositoryImpl(appApi(), new app.session.CustomerSessionImpl(
                            secureStorageManager, new app.auth.ClaimException()), secureStorageManager, flavourProvider),
                    new app.schedulers.SchedulerProviderImpl(), configManager));
        };
    }

    /**
     * Cached by ticketsApi(). Only inject(SelvoDorFragment) reads it in this class; the wallet and
     * JalsaTor injectors build their own repository.
     */
    private app.tickets.TicketsApi ticketsApi;

    /** The ticket search, service status and wallet calls over the backend's API, built on first use. */
    @Override
    public app.tickets.TicketsApi ticketsApi() {
        if (ticketsApi == null) {
            ticketsApi = new app.tickets.TicketRepositoryImpl(appApi(), new app.session.CustomerSessionImpl(
                    secureStorageManager, new app.auth.ClaimException()), secureStorageManager, flavourProvider);
        }
        return ticketsApi;
    }

    /**
     * Held as the concrete PurchaseController so its preferences field can be set. Callers of
     * purchaseService() see only the PurchaseService type.
     */
    private purchase.PurchaseController purchaseController;

    /** The purchase of the basket and its payment state, one for the app's life. */
    @Override
    public purchase.PurchaseService purchaseService() {
        if (purchaseController == null) {
            purchaseController = new purchase.PurchaseController(configManager, appApi(), crashlyticsLogger);
            // Set inside the null check, right after construction, so the controller already has
            // its preferences when purchaseService() first returns it.
            purchaseController.mPreferencesManager = preferencesManager;
        }
        return purchaseController;
    }

    /**
     * Fills a PaymentWebViewFragment. host is read from the module once and shared by the progress
     * presenter and the payment presenter.
     */
    @Override
    public paymentmodule.FragmentCallback plus(paymentmodule.FragmentModule module) {
        return (payment.webview.PaymentWebViewFragment fragment) -> {
            payment.webview.PaymentWebViewContract host = paymentmodule.FragmentHostProvider.provideFragmentHost(module);
            payment.webview.PaymentWebViewInjector.injectPresenter(fragment, app.tickets.progress.ProgressPresenter_Factory.newInstance(
                    () -> paymentmodule.ContextProvider.provideContext(module), () -> host, () -> configManager,
                    this::remoteConfig, BrowserLauncher::new));
            payment.webview.PaymentWebViewInjector.injectPreferencesManager(fragment, preferencesManager);
            payment.webview.PaymentWebViewInjector.injectPaymentInteractor(fragment,
                    app.payment.PaymentPresenterFactory.newInstance(host, appApi(), new app.schedulers.SchedulerProviderImpl()));
            payment.webview.PaymentWebViewInjector.injectNetworkChecker(fragment, new app.helpers.NetworkChecker(application));
            payment.webview.PaymentWebViewInjector.injectProgressView(fragment,
                    new paymentprogress.PaymentProgressTracker(analyticsTracker, apptentiveClient));
            payment.webview.PaymentWebViewInjector.injectPaymentAnalytics(fragment,
                    new paymentanalytics.PaymentAnalyticsTracker(analyticsTracker));
            // purchaseService() gives the component's single purchase controller. It is the same
            // object the order review presenter receives, so this fragment's result handler and
            // that presenter hold one controller.
            payment.webview.PaymentWebViewInjector.injectPaymentResultHandler(fragment, purchaseService());
            payment.webview.PaymentWebViewInjector.injectFeatureFlags(fragment, configManager);
            payment.webview.PaymentWebViewInjector.injectSessionManager(fragment, flavourProvider);
            // As FragmentModule.provideParentFragment: the parent fragment, cast (null when there is none).
            payment.webview.PaymentWebViewInjector.injectToolbarController(fragment, (selvodor.SelvoDorView) fragment.getParentFragment());
        };
    }

    @Override
    public cyvitra.TicketDetailsInjector plus(cyvitra.TicketDetailsModule module) {
        // Fills a TorlaLixActivity. The activity is passed twice to TicketInfoPresenter, filling
        // two of its parameters.
        return (com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixActivity activity) -> {
            injectScreen(activity);
            activity.mPresentation = new app.ticket.info.TicketInfoPresenter(activity, activity, crashlyticsLogger, flavourProvider);
            activity.mAnalytics = new tickets.rail.ticketdetails.TicketDetailsNavigatorImpl(analyticsTracker);
            activity.secureStorageManager = secureStorageManager;
            activity.flavourProvider = flavourProvider;
        };
    }

    /**
     * Not a factory: fills the fragment immediately. It shares cancelledServices with the
     * select-service adapter and the cached ticketsApi() with any later caller. The presenter is
     * new on each call and takes the fragment itself.
     */
    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment fragment) {
        fragment.dataHolder = application.getDataHolder();
        fragment.cancelledServices = cancelledServices;
        fragment.selvoDorPresenter = new app.selvodor.SelvoDorPresenterImpl(fragment, ticketsApi(), appApi(),
                new app.schedulers.SchedulerProviderImpl(), new features.DefaultFeatureFlags(), secureStorageManager,
                new ResourceProviderImpl(application), configManager);
    }

    /**
     * Cached by appApi() and read only through that method or through this::appApi providers.
     */
    private api.AppApi appApi;

    /** The backend's API, built on first use for the base URL environment.AppModule gives. */
    @Override
    public api.AppApi appApi() {
        // Built on the first call and kept, so the base URL is read once and a later change to it
        // does not reach the cached client. Gson handles the JSON bodies, and the RxJava2 adapter
        // lets service methods return Rx types. This client carries one interceptor, unlike the
        // account client below.
        if (appApi == null) {
            appApi = new api.NetworkManager(new retrofit2.Retrofit.Builder()
                    .baseUrl(environment.AppModule.getBaseUrl())
                    // The signed-in customer's session token goes with each call (basket, payment).
                    .client(new okhttp3.OkHttpClient.Builder().addInterceptor(new app.auth.RequestInterceptor(secureStorageManager)).build())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(api.FirstGroupApi.class));
        }
        return appApi;
    }

    /**
     * Cached by myAccountDao(). App's contact-key action, the GarvoRia presenters and the account
     * screens all reach this one instance through that method.
     */
    private myaccount.dao.MyAccountDao myAccountDao;

    /** The signed-in customer's session and the account service, built on first use. */
    @Override
    public myaccount.dao.MyAccountDao myAccountDao() {
        if (myAccountDao == null) {
            // One session built here is shared by the token authenticator, the account repository
            // and the DAO. One featureFlags instance is shared by the repository and the DAO.
            app.session.CustomerSessionImpl session = new app.session.CustomerSessionImpl(secureStorageManager,
                    new app.auth.ClaimException());
            app.injection2.FeatureFlags featureFlags = featureFlags();
            app.di11.NetworkModule network = new app.di11.NetworkModule();
            // The client builder is used twice: provideOkHttpClient takes it, and
            // provideAuthenticator receives it too. The session id interceptor likewise goes to
            // both.
            app.auth.RequestBuilder builder = network.provideOkHttpClientBuilder(new app.auth.ContentTypeInterceptor(),
                    network.provideLoggingInterceptor(), network.provideHeaderInterceptor(),
                    new app.auth.AppVersionInterceptor(appVersion()));
            app.auth.SessionIdInterceptor sessionId = network.provideSessionIdInterceptor();
            // By what they do: the bearer-token authenticator for pico builds, the retail session
            // one (which keeps the new token a refused call hands back) for the others.
            okhttp3.OkHttpClient client = network.provideOkHttpClient(builder,
                    new app.auth.RequestInterceptor(secureStorageManager),
                    new app.auth.AuthInterceptor(configManager, secureStorageManager),
                    network.provideAuthenticator(builder, configManager, secureStorageManager, sessionId),
                    new app.auth.TokenAuthenticator(session, new app.auth.AuthAnalyticsTracker(crashlyticsLogger),
                            crashlyticsLogger),
                    sessionId, configManager, () -> null, false);
            // Uses the same base URL, converter and call adapter as appApi(), but over the account
            // client built above.
            account.repository.AccountApi accountApi = new retrofit2.Retrofit.Builder()
                    .baseUrl(environment.AppModule.getBaseUrl())
                    .client(client)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(account.repository.AccountApi.class);
            // UuidGenerator().generate(false) runs once, inside this null check, so the repository
            // keeps one generated value for the DAO's life.
            myAccountDao = new myaccount.dao.MyAccountDao(
                    new account.repository.AccountRepositoryImpl(new app.schedulers.SchedulerProviderImpl(), accountApi,
                            session, new UuidGenerator().generate(false), featureFlags, crashlyticsLogger),
                    secureStorageManager, new AnalyticsManager(application), new app.auth.ClaimException(),
                    Collections.emptySet(), Collections.emptySet(), featureFlags, session,
                    new ReportListenerImpl(application));
        }
        return myAccountDao;
    }

    /**
     * Not cached: each call returns a new FeatureFlagsImpl over the shared config and flavour, so
     * the login fragment's field and its presenter hold separate instances.
     */
    private app.injection2.FeatureFlags featureFlags() {
        return new app.di11.FeatureFlagsImpl(configManager, new ResourceProviderImpl(application), flavourProvider);
    }

    /**
     * Returns a new presenter on each call, each one over the single cached account DAO.
     */
    @Override
    public com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter garvoRiaPresenter() {
        return new com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter(myAccountDao());
    }

    /**
     * Sets the same three base fields as injectScreen, for screens whose base is
     * ErrorHandlingBase.
     */
    @Override
    public void injectGarvoRiaScreen(app.di11.ErrorHandlingBase activity) {
        ScreenInjector.setEventSink(activity, crashlyticsLogger);
        ScreenInjector.setRouter(activity, new BrowserLauncher());
        ScreenInjector.setPresenter(activity, new ApptentiveTrackingImpl(apptentiveClient, activity));
    }

    /**
     * Returns a new component on each call. Its tabsPresenter is made once per component and
     * shared by the tabs fragment and the registration fragment's tracker slot. The other fields
     * come from the cached DAO or from new objects.
     */
    @Override
    public com.selridex.myaccount.MyAccountComponent myAccountComponent() {
        return new com.selridex.myaccount.MyAccountComponent() {
            private final tabs.TabsPresenter tabsPresenter = new tabs.TabsPresenterImpl();

            @Override
            public void inject(com.selridex.myaccount.MyAccountContainerActivity activity) {
                activity.sessionApi = myAccountDao();
            }

            @Override
            public void inject(tabs.TabsFragment fragment) {
                fragment.presenter = tabsPresenter;
                // getChildFragmentManager() throws IllegalStateException on a fragment that is not
                // yet attached, so this inject must run after the fragment is attached.
                fragment.adapter = new pager.TabsAdapter(fragment.getChildFragmentManager(), application);
            }

            @Override
            public void inject(login.LoginFragment fragment) {
                fragment.config = new app.di11.WebUrls();
                fragment.featureToggle = featureFlags();
                fragment.resourceProvider = new ResourceProviderImpl(application);
                fragment.presenter = new login.LoginPresenter(myAccountDao(),
                        new app.analytics.tracking.LoginAnalyticsTracker(analyticsTracker, apptentiveClient),
                        featureFlags(), new app.di11.PasswordRulesImpl(), application);
            }

            @Override
            public void inject(app.myaccount.registration.RegistrationFragment fragment) {
                app.myaccount.registration.JourneySearchFragmentInjector.injectRouter(fragment, new app.di11.WebUrls());
                app.myaccount.registration.JourneySearchFragmentInjector.injectTracker(fragment, tabsPresenter);
                // The two integer resources are read from the App's resources at injection time
                // and passed as plain values.
                app.myaccount.registration.JourneySearchFragmentInjector.injectPresenter(fragment,
                        new app.myaccount.registration.RegistrationPresenter(myAccountDao(),
                                new app.analytics.tracking.RegistrationAnalyticsTracker(analyticsTracker, apptentiveClient),
                                featureFlags(), new app.myaccount.registration.PhoneNumberValidator(),
                                application.getResources().getInteger(com.southwesttrains.journeyplanner.R.integer.register_marketing_no_option_field),
                                application.getResources().getInteger(com.southwesttrains.journeyplanner.R.integer.register_marketing_over_age_field),
                                new app.di11.FeatureFlags(), new app.di11.PasswordRulesImpl(), application,
                                new ResourceProviderImpl(application), configManager, remoteConfig()));
            }

            @Override
            public void inject(app.directory.DirectoryFragment fragment) {
                fragment.presenter = new app.directory.HomeMenuPresenter(new app.di11.WebUrls(), myAccountDao(),
                        new app.analytics.tracking.DirectoryAnalyticsTracker(analyticsTracker), featureFlags(),
                        (myaccount.dao.RecentSearchesCleaner) preferencesManager, remoteConfig());
                // The same DAO instance serves both as the presenter's dependency and as the
                // fragment's event tracker.
                fragment.eventTracker = myAccountDao();
            }

            @Override
            public void inject(changepassword.ChangePasswordFragment fragment) {
                fragment.presenter = new changepassword.ChangePasswordPresenterImpl(myAccountDao());
            }
        };
    }

    /**
     * Reads versionName for the app's own package from the package manager, with flags 0. The
     * checked NameNotFoundException is rethrown unchecked, so App injection and the account
     * client's version interceptor need no handling and fail at once if the lookup fails.
     */
    private String appVersion() {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The post-sale repository (refunds, change of journey, upgrades), one for the app's life. */
    private app.tickets.repository.SelvoDorService postSalesRepository;

    /**
     * The injector is injectScreen itself, so these activities get only the three base fields.
     */
    @Override
    public welvidex.ui.WelviDexActivityInjector plus(welvidex.ui.WelviDexActivityHolder holder) {
        return this::injectScreen;
    }

    /**
     * Cached by welviDexGraph(). The journey-selection and claims injectors both reach it through
     * that method, so they share one graph.
     */
    private welvidex.di.WelviDexGraph welviDexGraph;

    /** The delay repay screens' objects, built on first use. */
    private welvidex.di.WelviDexGraph welviDexGraph() {
        // Built from the App, secure storage, flavour and crash logger on the first request, by
        // whichever of the two injectors asks first.
        if (welviDexGraph == null) {
            welviDexGraph = new welvidex.di.WelviDexGraph(application, secureStorageManager, flavourProvider, crashlyticsLogger);
        }
        return welviDexGraph;
    }

    @Override
    public welvidex.journeyselection.di.WelviDexJourneySelectionInjector plus(welvidex.journeyselection.di.WelviDexJourneySelectionModule module) {
        return fragment -> welviDexGraph().injectJourneySelection(fragment, module);
    }

    @Override
    public cydenia.CydeNiaInjector plus(cydenia.CydeNiaModule module) {
        return fragment -> welviDexGraph().injectClaims(fragment, module);
    }

    /**
     * Built on first request. refundsGraph() fills the same field the same way, so whichever runs
     * first creates the one repository both use.
     */
    @Override
    public app.tickets.repository.SelvoDorService postSalesRepository() {
        if (postSalesRepository == null) {
            postSalesRepository = new app.tickets.repository.PostSalesRepository(appApi(), secureStorageManager);
        }
        return postSalesRepository;
    }

    /**
     * Each call builds a new RefundsGraph over the one cached post-sale repository. Each of the
     * seven refund entry points below calls this once, so each gets its own graph.
     */
    private app.refunds.di.RefundsGraph refundsGraph() {
        if (postSalesRepository == null) {
            postSalesRepository = new app.tickets.repository.PostSalesRepository(appApi(), secureStorageManager);
        }
        return new app.refunds.di.RefundsGraph(flavourProvider, postSalesRepository,
                new ResourceProviderImpl(application), analyticsTracker, crashlyticsLogger, apptentiveClient);
    }

    @Override
    public app.refunds.di.RefundsComponent refundsComponent(app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundsComponent(holder);
    }

    @Override
    public app.refunds.di.RefundsComponent createRefundSelvoDorComponent(app.refunds.di.RefundSelvoDorModule module,
            app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().selvoDorComponent(module, holder);
    }

    @Override
    public app.feature.refunds.RefundOptionsInjector plusRefundOptions(app.feature.refunds.RefundOptionsModule module,
            app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundOptionsComponent(module, holder);
    }

    @Override
    public app.refunds.detail.RefundReasonDetailComponent createRefundReasonDetailComponent(
            app.refunds.detail.RefundReasonDetailModule module, app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundReasonDetailComponent(module, holder);
    }

    @Override
    public app.refunds.di3.RefundSummaryFragmentInjector refundSummaryComponent(app.refunds.di3.RefundSummaryModule module,
            app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundSummaryComponent(module, holder);
    }

    @Override
    public app.refunds.di2.RefundConfirmationInjector refundConfirmationComponent(app.refunds.di2.RefundConfirmationModule module,
            app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundConfirmationComponent(module, holder);
    }

    @Override
    public app.di.RefundUnavailableInjector refundUnavailableComponent(app.di.RefundUnavailableModule module,
            app.refunds2.RefundsActivityHolder holder) {
        return refundsGraph().refundUnavailableComponent(module, holder);
    }

    @Override
    public di.favourites.ViewInjector plus(di.favourites.ViewModule module) {
        // Fills a GarriDorFragment. screen is built from four module providers. presentation wraps
        // it and is used twice: injected directly, and wrapped again by the module as the
        // favourite view.
        return (garridor.GarriDorFragment fragment) -> {
            app.realtime.bus.GarriDorFragment screen = app.realtime.bus.GarriDorFragmentFactory.newInstance(
                    () -> di.favourites.ProvideViewFactory.provideView(module),
                    () -> di.favourites.ProvideActivityFactory.provideActivity(module),
                    () -> di.favourites.ProvideDelegateFactory.provideDelegate(module),
                    () -> di.favourites.ProvideListenerFactory.provideListener(module));
            realtimebus.GarriDorInteractor presentation = di.favourites.ProvideInteractorFactory.provideInteractor(module, screen);
            garridor.GarriDorFragment_MembersInjector.injectPresentation(fragment, presentation);
            // The departure presenter calls provideView on the module again, separately from the
            // read inside screen's factory.
            garridor.GarriDorFragment_MembersInjector.injectPresenter(fragment, di.favourites.ProvideDataSourceFactory.provideDataSource(module,
                    new app.departures3.DeparturePresenter(appApi(), di.favourites.ProvideViewFactory.provideView(module),
                            di.favourites.ProvideTrackerFactory.provideTracker(module), di.favourites.ProvideRouterFactory.provideRouter(module))));
            garridor.GarriDorFragment_MembersInjector.injectNavigator(fragment, di.favourites.ProvideCallbackFactory.provideCallback(module));
            garridor.GarriDorFragment_MembersInjector.injectAnalytics(fragment, di.favourites.ProvideFeatureFactory.provideFeature(module,
                    new bustracking.BusStopTrackerImpl(analyticsTracker)));
            garridor.GarriDorFragment_MembersInjector.injectFeatureFlags(fragment, configManager);
            garridor.GarriDorFragment_MembersInjector.injectFavouritePrompt(fragment, di.favourites.ProvideControllerFactory.provideController(module,
                    new busstop.BusStopControllerImpl(apptentiveClient, di.favourites.ProvideContextFactory.provideContext(module))));
            fragment.preferences = preferencesManager;
            fragment.favouriteView = di.favourites.ProvidePresenterFactory.providePresenter(module, presentation);
        };
    }

    /** The device position for a fragment's screen, from the fused location provider. */
    private location.LocationProvider fragmentLocation(android.content.Context context) {
        // Builds a new LocationModule and provider on each call. The MeldaLin, bus map and
        // dashboard injectors each call this with their own context.
        location.LocationModule locationModule = new location.LocationModule();
        return location.LocationModule_ProvideLocationProviderFactory.provideInstance(locationModule,
                () -> location.FusedLocationProviderFactory.newInstance(() -> context,
                        () -> location.LocationModule_ProvideLocationRequestFactory.provideInstance(locationModule)));
    }

    @Override
    public app.di.fragment2.ComponentInjector plus(app.di.fragment2.FragmentModule module) {
        return (meldalin.MeldaLinFragment fragment) -> {
            // locationProvider is built once and given both to the search presenter, through a
            // provider, and to the location tracker slot, so both use one provider.
            location.LocationProvider locationProvider = fragmentLocation(app.di.fragment2.ContextFactory.provideContext(module));
            meldalin.MeldaLinFragmentInjector.injectAdapter(fragment, new searchanalytics.SearchAnalyticsProvider(analyticsTracker));
            meldalin.MeldaLinFragmentInjector.injectSearchHistory(fragment, app.search.MeldaLinPresenter_Factory.newInstance(
                    app.di.fragment2.NavigatorFactory.create(module), this::appApi, () -> locationProvider));
            meldalin.MeldaLinFragmentInjector.injectNavigator(fragment, app.di.fragment2.ParentFactory.provideParent(module));
            meldalin.MeldaLinFragmentInjector.injectLocationPermissions(fragment, app.di.fragment2.StateFactory.provideState(module,
                    () -> new app.permissions.FragmentPermissionHandler(app.di.fragment2.FragmentFactory.provideFragment(module),
                            new app.tracking.PermissionTracker(analyticsTracker))));
            meldalin.MeldaLinFragmentInjector.injectPresenter(fragment, app.di.fragment2.ProvideDataFactory.provideData(module,
                    () -> app.quanerex.search.QuaneRexSearchScreenFactory.newInstance(app.di.fragment2.ContextFactory.create(module),
                            app.di.fragment2.ActivityFactory.create(module), app.di.fragment2.HostFactory.create(module),
                            app.di.fragment2.CardModelFactory.create(module, app.di.fragment2.HelperFactory.create(module),
                                    app.di.fragment2.ContextFactory.create(module)))));
            meldalin.MeldaLinFragmentInjector.injectLocationTracker(fragment, locationProvider);
        };
    }

    @Override
    public app.di.core.ComponentConsumer plus(app.di.core.CoreModule module) {
        // Fills a RequestDelegate. ClientFactory.create(module) is called separately for the
        // request sender and for the disruption view, and both also use the shared config.
        return (ticketrequest.RequestDelegate delegate) -> {
            ticketrequest.DelegateInjector.injectSender(delegate, app.di.core.ServiceFactory.provideService(module,
                    ticketrequest.RequestSenderFactory.create(() -> configManager, app.di.core.ClientFactory.create(module))));
            ticketrequest.DelegateInjector.injectListener(delegate, app.di.core.CacheFactory.provideCache(module,
                    () -> app.disruption.DisruptionViewImpl_Factory.newInstance(() -> configManager,
                            app.di.core.ClientFactory.create(module), () -> capacityReducer)));
        };
    }

    @Override
    public app.favourite.di.FavouriteInjector plus(app.favourite.di.FavouriteModule module) {
        // Fills a BusDalreNiaFragment. DalreNiaViewFactory.provide(module) is called separately
        // for the pelvo-nor fragment and for the ticket polling presenter.
        return (app.dalrenia.BusDalreNiaFragment fragment) -> {
            app.dalrenia.BusDalreNiaInjector.injectPresenter(fragment, app.favourite.di.BusPelvoNorViewFactory.provide(module,
                    new app.plan.bus.BusPelvoNorFragment(app.favourite.di.DalreNiaViewFactory.provide(module),
                            app.favourite.di.ActivityFactory.provide(module),
                            app.favourite.di.PelvoNorPagerAdapterFactory.provide(module, app.favourite.di.FragmentManagerFactory.provide(module)),
                            app.favourite.di.FavouriteListenerFactory.provide(module), configManager)));
            app.dalrenia.BusDalreNiaInjector.injectDataLoader(fragment, app.favourite.di.TicketPollingViewFactory.provide(module,
                    new tickets.polling.TicketPollingPresenter(app.favourite.di.DalreNiaViewFactory.provide(module), appApi())));
            app.dalrenia.BusDalreNiaInjector.injectNavigator(fragment, app.favourite.di.DisruptionViewFactory.provide(module));
            app.dalrenia.BusDalreNiaInjector.injectAnalytics(fragment, app.favourite.di.BusRouteTrackerFactory.provide(module,
                    new app.busroute.tracking.BusRouteTrackerImpl(analyticsTracker)));
            app.dalrenia.BusDalreNiaInjector.injectPreferences(fragment, preferencesManager);
        };
    }

    @Override
    public app.fragment.FragmentHost fragmentComponent(app.fragment.FragmentModule module) {
        // Fills a bus map fragment. The module's context is read in two separate calls, one for
        // the presenter and one for fragmentLocation.
        return (app.map.BusDalreNiaMapFragment fragment) -> {
            app.map.BusDalreNiaMapInjector.injectPresenter(fragment, new app.map.presenter.BusDalreNiaMapPresenter(
                    app.fragment.NavigatorFactory.proxyProvide(module), app.fragment.ContextFactory.proxyProvide(module)));
            app.map.BusDalreNiaMapInjector.injectPermissionHandler(fragment, app.fragment.FragmentInfoFactory.proxyProvide(module,
                    new app.permissions.FragmentPermissionHandler(app.fragment.FragmentFactory.proxyProvide(module),
                            new app.tracking.PermissionTracker(analyticsTracker))));
            app.map.BusDalreNiaMapInjector.injectLocationTracker(fragment, fragmentLocation(app.fragment.ContextFactory.proxyProvide(module)));
            app.map.BusDalreNiaMapInjector.injectAnalytics(fragment, app.fragment.AnalyticsBindingFactory.proxyProvide(module,
                    new app.busroute.tracking.BusRouteTrackerImpl(analyticsTracker)));
        };
    }

    @Override
    public info.di.InfoFragmentInjector plusInfoModule(info.di.InfoModule module) {
        // Fills a BusPelvoNorRouteFragment with a presenter built from the module's view, activity
        // and router factories, and with a route tracker over the shared tracker.
        return (bus.pelvonor.BusPelvoNorRouteFragment fragment) -> {
            bus.pelvonor.BusPelvoNorRouteFragmentInjector.setPresenter(fragment, info.di.BindRouterFactory.bindRouter(module,
                    app.brilanex.BusPelvoNorFragmentFactory.newInstance(info.di.ProvideViewFactory.create(module),
                            info.di.ProvideActivityFactory.create(module), info.di.ProvideRouterFactory.create(module))));
            bus.pelvonor.BusPelvoNorRouteFragmentInjector.setInteractor(fragment, info.di.ProvidePresenterFactory.providePresenter(module,
                    new app.busroute.tracking.BusRouteTrackerImpl(analyticsTracker)));
        };
    }

    /**
     * Cached by picasso(); the dashboard injector is its only reader in this class.
     */
    private com.squareup.picasso.Picasso picasso;

    /** The image loader for the dashboard, built on first use and kept for the app's life. */
    private com.squareup.picasso.Picasso picasso() {
        if (picasso == null) {
            // A Picasso with the Builder's default settings for the App's context, built once and
            // reused by every dashboard injection.
            picasso = new com.squareup.picasso.Picasso.Builder(application).build();
        }
        return picasso;
    }

    @Override
    public app.injection.fragment.FragmentComponent plus(app.injection.fragment.FragmentModule module) {
        // Fills a DashboardFragment: the journey-search fields first, then its own. context is
        // read once from the module and used for the exit tracker and the location provider.
        return (app.dashboard.DashboardFragment fragment) -> {
            injectJourneySearch(fragment, module);
            android.content.Context context = app.di11.ContextProvider.provideChecked(module);
            app.dashboard.DashboardFragmentInjector.injectMapManager(fragment, new app.analytics.AnalyticsImpl(analyticsTracker));
            app.dashboard.DashboardFragmentInjector.injectSearchState(fragment,
                    app.injection.fragment.EvroNexExitEventsFactory.provideInstance(module,
                            () -> new evronex.EvroNexExitTracker(apptentiveClient, context)));
            app.dashboard.DashboardFragmentInjector.injectFeatureFlags(fragment, configManager);
            app.dashboard.DashboardFragmentInjector.injectAnalytics(fragment,
                    app.injection.fragment.PlanAnalyticsEventsFactory.provideInstance(module,
                            () -> new app.analytics2.PlanAnalyticsTracker(analyticsTracker)));
            app.dashboard.DashboardFragmentInjector.injectLocationTracker(fragment, fragmentLocation(context));
            app.dashboard.DashboardFragmentInjector.injectStopsPresenter(fragment,
                    app.injection.fragment.MapViewFactory.provideInstance(module,
                            () -> new app.map.presenter.MapPresenter(app.injection.fragment.ViewFactory.provideInstance(module), appApi())));
            app.dashboard.DashboardFragmentInjector.injectPermissionHelper(fragment, app.injection.fragment.PermissionFlowFactory.provideInstance(module,
                    () -> new app.permissions.FragmentPermissionHandler(app.injection.fragment.FragmentFactory.provideInstance(module),
                            new app.tracking.PermissionTracker(analyticsTracker))));
            app.dashboard.DashboardFragmentInjector.injectJourneyPresenter(fragment, app.injection.fragment.ParentCallbacksFactory.provideInstance(module));
            app.dashboard.DashboardFragmentInjector.injectPreferences(fragment, preferencesManager);
            // The presentation takes four saved-item and recent-search adapters and the view from
            // the module, plus the shared Picasso, which is created on its first use here.
            app.dashboard.DashboardFragmentInjector.injectDashboardPresenter(fragment,
                    new app.dashboard2.DashboardPresentationImpl(preferencesManager, secureStorageManager, configManager,
                            app.injection.fragment.SavedPlacesAdapterFactory.provideInstance(module),
                            app.injection.fragment.SavedStopsAdapterFactory.provideInstance(module),
                            app.injection.fragment.SavedBusRoutesAdapterFactory.provideInstance(module),
                            app.injection.fragment.RecentSearchesAdapterFactory.provideInstance(module),
                            app.injection.fragment.ViewFactory.provideInstance(module),
                            picasso()));
            app.dashboard.DashboardFragmentInjector.injectSavedPlacesStorage(fragment, secureStorageManager);
        };
    }

    @Override
    public app.di.context.ContextComponent plusContextModule(app.di.context.ContextModule module) {
        // Fills an EvvaRoFragment with an AnalyticsImpl, a journey shortcut over the shared client
        // and the module context, and a disruption view over the shared config.
        return (journey.results2.EvvaRoFragment fragment) -> {
            journey.results2.EvvaRoFragmentInjector.setProgressView(fragment, new app.analytics.AnalyticsImpl(analyticsTracker));
            journey.results2.EvvaRoFragmentInjector.setNavigator(fragment, app.di.context.PreferencesProvider.proxyBindPreferences(module,
                    new app.shortcuts.search.SearchJourneyShortcut(apptentiveClient, app.di.context.ContextProvider.proxyGetContext(module))));
            journey.results2.EvvaRoFragmentInjector.setDelegate(fragment, app.di.context.TrackerProvider.proxyBindTracker(module,
                    new app.disruption.DisruptionViewImpl(configManager, app.di.context.RouterProvider.proxyGetRouter(module))));
        };
    }

    /**
     * Collects the App for build(); calling application() again before build() replaces the
     * earlier value.
     */
    public static final class Builder implements AppComponent.Builder {
        private App application;

        @Override
        public Builder application(App application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // build() refuses to run without an App, because the constructor passes it to every
            // service it builds.
            if (application == null) {
                throw new IllegalStateException("application() must be set before build()");
            }
            return new DaggerAppComponentImpl(application);
        }
    }
}
