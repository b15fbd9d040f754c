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
import config.ConfigManager2;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import demopage.di.DemoPageActivityInjector;
import demopage.di.DemoPageComponent;
import feedback.SessionStarter;
import app.config2.ResourceProvider2;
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

    private final App application;
    private final CrashlyticsLogger crashlyticsLogger;
    private final SecureStorageManager secureStorageManager;
    private final PreferencesManager preferencesManager;
    private final ConfigManager2 configManager;
    private final FlavourProvider flavourProvider;
    private final AnalyticsTracker analyticsTracker;
    private final ApptentiveClient apptentiveClient;

    private DaggerAppComponentImpl(App application) {
        this.application = application;
        crashlyticsLogger = new CrashlyticsLogger(application);
        analyticsTracker = new AnalyticsTracker(application);
        secureStorageManager = new SecureStorageManagerImpl(application,
                new PersistenceAnalyticsImpl(analyticsTracker));
        preferencesManager = new PreferencesManagerImpl(application,
                new OnRecentDepartureBoardChangedNotifierImpl(), secureStorageManager);
        configManager = new ConfigManagerImpl(application);
        flavourProvider = new FlavourFeatures(new BuildConfigProvider(application));
        apptentiveClient = new ApptentiveHelperImpl(preferencesManager);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(App app) {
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
        AppMembersInjector.injectAppVersion(app, appVersion());
        AppMembersInjector.injectAuthenticator(app, new AuthTokenProvider(secureStorageManager));
        AppMembersInjector.injectTokenStore(app, new CustomerInfoProvider(secureStorageManager));
        AppMembersInjector.injectDataHolder(app, new AppDataHolder());
        AppMembersInjector.injectSessionHolder(app, flavourProvider);
        AppMembersInjector.injectTaskRunner(app, new TaskRunner());
        AppMembersInjector.injectCacheFlusher(app, new ReportListenerImpl(application));
        AppMembersInjector.injectAppSettings(app, new DefaultsConfigLookup(new RemoteConfigDefaults()));
        MarketingCloudSdkWrapper marketingCloud = new MarketingCloudSdkWrapper();
        AppMembersInjector.injectNotificationManager(app, new MarketingCloudSetup(application,
                new ResourceProvider2(application), marketingCloud, MarketingCloudConfig.builder(),
                new NotificationIntentProvider(),
                new UpdateContactKeyAction(marketingCloud, secureStorageManager)));
    }

    @Override
    public DismissReceiverComponent dismissReceiverComponent(DismissTrackerFactory factory) {
        return (NotificationDismissReceiver receiver) ->
                receiver.analytics = factory.createTracker(analyticsTracker);
    }

    @Override
    public DeepLinkActivityInjector deepLinkComponent(DeepLinkModule module) {
        return (DeepLinkHandlerActivity activity) ->
                activity.handler = DeepLinkServiceProvider.provideService(module);
    }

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
        };
    }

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

    @Override
    public onboardingmodule.OnboardingComponent onboardingComponent(onboardingmodule.OnboardingModule module) {
        return new onboardingmodule.OnboardingComponent(module, preferencesManager, analyticsTracker,
                crashlyticsLogger, apptentiveClient);
    }

    @Override
    public regionsmodule.SelectRegionComponent selectRegionComponent(regionsmodule.SelectRegionModule module) {
        return new regionsmodule.SelectRegionComponent(module, preferencesManager, appApi(), analyticsTracker,
                crashlyticsLogger, apptentiveClient);
    }

    @Override
    public app.carpark.ContractInjector plus(app.carpark.CarParkSearchModule module) {
        return (app.carpark3.CarParkSearchFragment fragment) -> {
            app.carpark3.CarParkFieldSetters.setRouter(fragment, new app.carpark3.CarParkSearchPresenter(appApi(),
                    app.carpark.ProvidesTimetableFactory.provide(module,
                            new app.analytics.carpark.CarParkSearchTracker(analyticsTracker))));
            app.carpark3.CarParkFieldSetters.setNavigator(fragment, app.carpark.ProvidesResultFactory.provideInstance(module));
        };
    }

    @Override
    public app.carpark.ProviderComponent plus(app.carpark.CarParkInfoModule module) {
        return (app.carpark2.CarParkFragment fragment) -> app.carpark2.CarParkInjector.injectPresenter(fragment,
                new app.carpark2.CarParkPresenter(appApi(), app.carpark.ProvidesPresenterFactory.provide(module,
                        new app.analytics.carpark.CarParkInfoTracker(analyticsTracker))));
    }

    /** The capacity the calling points and train information screens share, kept for the app's life. */
    private final app.capacity.CapacityReducer capacityReducer = new app.capacity.CapacityReducer();

    @Override
    public app.di14.ComponentBinder plus(app.di14.FragmentModule module) {
        return new app.di14.FragmentComponentImpl(module, appApi(), new app.schedulers.SchedulerProviderImpl(),
                flavourProvider, capacityReducer, analyticsTracker);
    }

    private api.AppApi appApi;

    /** The backend's API, built on first use for the base URL environment.AppModule gives. */
    private api.AppApi appApi() {
        if (appApi == null) {
            appApi = new api.NetworkManager(new retrofit2.Retrofit.Builder()
                    .baseUrl(environment.AppModule.getBaseUrl())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(api.FirstGroupApi.class));
        }
        return appApi;
    }

    private String appVersion() {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder implements AppComponent.Builder {
        private App application;

        @Override
        public Builder application(App application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException("application() must be set before build()");
            }
            return new DaggerAppComponentImpl(application);
        }
    }
}
