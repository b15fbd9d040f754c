/*
 * Static setters that write each injected dependency into App's package-private fields. They can
 * only reach those fields because this class sits in App's package. App.onCreate reads the fields
 * straight after appComponent.inject, so any field not set by then is null in that method. Several
 * field names do not match the types assigned to them, so the pairing below is the only record of
 * which object fills which field.
 */
package com.selridex.app;

import analytics.AnalyticsManager;
import app.analytics6.AnalyticsTracker;
import app.reporting.CrashReporter;

import app.client.CustomerAuthStore;
import app.client.CustomerDetails;

import app.config2.FlavourProvider;
import common.TaskRunner;

import app.feedback.ApptentiveClient;
import feedback.SessionStarter;

import app.core.KmmLogger;

import app.remoteconfig.ConfigLookup;

import app.reporting.ReportListener;

import app.uuid.IdGenerator;

import android.app.Activity;

import com.selridex.app.notifications.MarketingCloudSetup;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

import credentials.SessionRepository;

import dagger.android.DispatchingAndroidInjector;

import myaccount.dao.CustomerSessionApi;

public final class AppMembersInjector {
    public static void injectAnalyticsTracker(App app, AnalyticsTracker analyticsTracker){
        app.analyticsTracker = analyticsTracker;
    }
    /**
     * The AnalyticsManager goes into the field named connectivityMonitor, which onCreate starts.
     */
    public static void injectConnectivityMonitor(App app, AnalyticsManager analyticsManager){
        app.connectivityMonitor = analyticsManager;
    }
    public static void injectAppVersion(App app, String appVersion){
        app.appVersion = appVersion;
    }
    public static void injectAuthenticator(App app, CustomerAuthStore customerAuthStore){
        app.authenticator = customerAuthStore;
    }
    public static void injectTokenStore(App app, CustomerDetails customerDetails){
        app.tokenStore = customerDetails;
    }
    public static void injectDataHolder(App app, DataHolder dataHolder){
        app.dataHolder = dataHolder;
    }
    public static void injectActivityInjector(App app, DispatchingAndroidInjector<Activity> activityInjector){
        app.activityInjector = activityInjector;
    }
    public static void injectSessionHolder(App app, FlavourProvider flavourProvider){
        app.sessionHolder = flavourProvider;
    }
    /**
     * The KmmLogger fills navigationHelper, which is passed to Koin initialisation.
     */
    public static void injectNavigationHelper(App app, KmmLogger kmmLogger){
        app.navigationHelper = kmmLogger;
    }
    public static void injectAppSettings(App app, ConfigLookup configLookup){
        app.appSettings = configLookup;
    }
    public static void injectSessionStarter(App app, SessionStarter sessionStarter){
        app.sessionStarter = sessionStarter;
    }
    /**
     * The ApptentiveClient fills bootstrapper, on which startBootstrap calls register.
     */
    public static void injectBootstrapper(App app, ApptentiveClient apptentiveClient){
        app.bootstrapper = apptentiveClient;
    }
    public static void injectErrorReporter(App app, CrashReporter crashReporter){
        app.errorReporter = crashReporter;
    }
    public static void injectPreferencesManager(App app, PreferencesManager preferencesManager){
        app.preferencesManager = preferencesManager;
    }
    public static void injectUuidGenerator(App app, IdGenerator idGenerator){
        app.uuidGenerator = idGenerator;
    }
    public static void injectFeatureFlags(App app, CustomerSessionApi customerSessionApi){
        app.featureFlags = customerSessionApi;
    }
    /**
     * The SessionRepository fills the field named crashReporter, not errorReporter.
     */
    public static void injectCrashReporter(App app, SessionRepository sessionRepository){
        app.crashReporter = sessionRepository;
    }
    public static void injectTaskRunner(App app, TaskRunner taskRunner){
        app.taskRunner = taskRunner;
    }
    public static void injectNotificationManager(App app, MarketingCloudSetup marketingCloudSetup){
        app.notificationManager = marketingCloudSetup;
    }
    /**
     * The ReportListener fills cacheFlusher, whose onDone runs through taskRunner.
     */
    public static void injectCacheFlusher(App app, ReportListener reportListener){
        app.cacheFlusher = reportListener;
    }
}
