/*
 * The application object builds the Dagger component and has it fill the package-private fields.
 * It then runs a fixed startup sequence in onCreate, where later steps rely on earlier ones, such
 * as the config manager that configureEnvironment initialises. The object is published statically,
 * holds the Koin handle, and observes the process lifecycle to reinitialise notifications each
 * time the app comes back to the foreground, except the first time. An RxJava error handler sends
 * undeliverable, I/O and interruption errors to the crash reporter and passes any other error on
 * to the thread's handler.
 */
package com.selridex.app;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.AnalyticsManager;
import app.analytics6.AnalyticsTracker;
import app.reporting.CrashReporter;

import app.client.CustomerAuthStore;
import app.client.CustomerDetails;

import com.ixmeto.rtd.enabler.AndroidConfigManager;
import com.ixmeto.rtd.enabler.ConfigManager;
import com.ixmeto.rtd.enabler.LogcatHandler;
import com.selridex.app.notifications.MarketingCloudSetup;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.myaccount.addrailcardmodule.AppPreferences;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import app.config2.FlavourProvider;
import common.TaskRunner;

import app.config.KmmConfig;

import credentials.SessionRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.di11.AppComponent;
import app.searchlocations.di.DaggerAppComponentImpl;

import environment.ApiKeyProvider;
import environment.AppModule;

import app.feedback.ApptentiveClient;
import feedback.SessionStarter;

import org.koin.core.KoinApplication;

import io.reactivex.exceptions.UndeliverableException;

import app.core.KmmLogger;

import app.di5.AppKoinInitializer;

import app.log.Logger2;

import app.remoteconfig.ConfigLookup;

import app.reporting.ReportListener;

import myaccount.dao.CustomerSessionApi;

import app.uuid.IdGenerator;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.multidex.MultiDexApplication;

public class App extends MultiDexApplication implements dagger.android.HasAndroidInjector, LifecycleObserver {
    /**
     * Null until onCreate runs, so getInstance returns null before that point.
     */
    private static App instance;
    /**
     * Read once when the class loads, and shared by every caller of getApiKey.
     */
    private static final String apiKey = ApiKeyProvider.getApiKey();

    DispatchingAndroidInjector<Activity> activityInjector;

    IdGenerator uuidGenerator;

    PreferencesManager preferencesManager;

    AnalyticsManager connectivityMonitor;

    CrashReporter errorReporter;

    KmmLogger navigationHelper;

    AnalyticsTracker analyticsTracker;

    ApptentiveClient bootstrapper;

    SessionStarter sessionStarter;

    MarketingCloudSetup notificationManager;

    ConfigLookup appSettings;

    ReportListener cacheFlusher;

    String appVersion;

    CustomerAuthStore authenticator;

    CustomerDetails tokenStore;

    /**
     * Created in onCreate after configureEnvironment, and null before then.
     */
    private AppPreferences obvaVexModule;
    DataHolder dataHolder;

    private AppComponent appComponent;

    static {
        // Runs once at class load, before any instance or activity exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    CustomerSessionApi featureFlags;

    FlavourProvider sessionHolder;

    SessionRepository crashReporter;

    TaskRunner taskRunner;


    /**
     * While true, the next process ON_START is consumed without touching notifications.
     * onProcessLifecycleStart clears it.
     */
    private boolean startHandled = true;

    /**
     * Null until the Koin step in onCreate finishes.
     */
    private KoinApplication sdkHandle;


    /**
     * The base URL is joined directly to each path with no separator, so it must already end in
     * one. The live and test keys resolve to identical addresses, and the retail and query keys
     * share one path.
     */
    private void configureEnvironment() {
        Map<String, String> stringMap = new HashMap<>();

        stringMap.put("RETAIL_URL", AppModule.getBaseUrl() + "isas/retail");
        stringMap.put("QUERY_URL", AppModule.getBaseUrl() + "isas/retail");
        stringMap.put("DOWNLOAD_URL", AppModule.getBaseUrl() + "isas/download");

        stringMap.put("TEST_RETAIL_URL", AppModule.getBaseUrl() + "isas/retail");
        stringMap.put("TEST_QUERY_URL", AppModule.getBaseUrl() + "isas/retail");
        stringMap.put("TEST_DOWNLOAD_URL", AppModule.getBaseUrl() + "isas/download");

        stringMap.put("ORIGINATOR", "ExampleOriginator");
        stringMap.put("DEVICE_ID_PREFIX", "ExampleOriginator");
        // Both retry counts are stored as the string "2", because the map holds only strings.
        stringMap.put("NETWORK_CONNECTION_ATTEMPTS", String.valueOf(2));
        stringMap.put("DOWNLOAD_ATTEMPTS", String.valueOf(2));

        // The config manager must be initialised here, before disableTestMode and the log line
        // below call ConfigManager.getInstance.
        AndroidConfigManager.initialise(this, stringMap);

        disableTestMode();

        Logger2.verbose("Platform: " + ConfigManager.getInstance().getPlatform() + ", Build ID: " + ConfigManager.getInstance().getSoftwareBuildVersion());
    }

    /**
     * Installed as the RxJava global error handler at the end of onCreate. Each of the three
     * listed exception kinds is wrapped and sent to the crash reporter.
     */
    private void reportUncaughtError(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            reportError(throwable);
        } else if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
            reportError(throwable);
        } else if (throwable instanceof InterruptedException) {
            reportError(throwable);
        } else {
            // Any other error goes to the current thread's own uncaught-exception handler, so it
            // is not silently consumed.
            Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler()
                    .uncaughtException(currentThread, throwable);
        }
    }

    /**
     * Keeps the stored device UUID if it parses. If it is null or malformed, a new one from
     * uuidGenerator is stored instead.
     */
    private void ensureDeviceUuid() {
        UUID deviceUuid = null;

        try {
            if (preferencesManager.getDeviceUUID() != null)
                deviceUuid = UUID.fromString(preferencesManager.getDeviceUUID());
        } catch (IllegalArgumentException ignore) {
        }

        if (deviceUuid == null) {
            preferencesManager.setDeviceUUID(uuidGenerator.generate(false));
        }
    }

    /**
     * Routes all java.util.logging output from the root logger to LogcatHandler alone, with level
     * ALL so that no record is filtered out at the logger.
     */
    private void installLogcatHandler() {
        final Logger logger = Logger.getLogger("");

        final Handler[] handlers = logger.getHandlers();
        // getHandlers returns an array, so removing handlers while looping does not disturb the
        // iteration.
        for (final Handler handler : handlers) {
            logger.removeHandler(handler);
        }

        logger.addHandler(new LogcatHandler());
        logger.setLevel(Level.ALL);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before onCreate so that classes in secondary dex files can be
        // loaded during startup.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // The component is built first because every later step reads fields that the injection
        // fills.
        appComponent = DaggerAppComponentImpl
                .builder()
                .application(this)
                .build();

        appComponent.inject(this);

        // The cache flush runs through taskRunner rather than inline in this method.
        taskRunner.execute(this::flushCache);

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);
        // The error reporter starts before the remaining steps, so that it is already running when
        // they execute.
        startErrorHandler();
        ensureDeviceUuid();

        startBootstrap();
        installLogcatHandler();
        configureEnvironment();
        connectivityMonitor.start();
        // Created after configureEnvironment and before setToc, which needs it.
        obvaVexModule = new AppPreferences(this);

        notificationManager.configure();

        obvaVexModule.setToc("exampletoc");
        com.microsoft.appcenter.AppCenter.start(this, "APP_CENTER_APP_SECRET", Analytics.class, Crashes.class);
        // The observer is registered before startHandled is set, so the first ON_START after
        // launch is still skipped.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
        startHandled = true;

        // The Koin graph gets the base URL, API key, platform name, the injected app version, a
        // false flag and a URI scheme, together with four injected collaborators. The result is
        // kept for getSdkHandle and getKoinApplication.
        sdkHandle = AppKoinInitializer.initKoin(this,
                new KmmConfig(AppModule.getBaseUrl(),
                        getApiKey(),
                        "Android",
                        appVersion,
                        false,
                        "com.example.journeyplanner.railtickets://"
                ), authenticator,
                navigationHelper,
                appSettings,
                tokenStore);

        obvaVexModule.setXAppKey(getApiKey().toString());
        // Set last, so RxJava errors raised during the earlier steps are handled by its default
        // behaviour.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(this::reportUncaughtError);
    }

    // The first start follows onCreate directly and is skipped.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onProcessLifecycleStart() {
        if (startHandled) {
            startHandled = false;
        } else {
            Logger2.verbose("START!");
            // Runs on every later process start.
            notificationManager.initialise();
        }
    }

    /**
     * Called from onCreate after the device UUID exists. Being protected, it can be overridden.
     */
    protected void startBootstrap() {
        bootstrapper.register(this);
        sessionStarter.start();
    }

    public static App getInstance() {
        return instance;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /**
     * Runs through taskRunner from onCreate.
     */
    private void flushCache() {
        cacheFlusher.onDone();
    }

    /**
     * The wrapper keeps the original throwable as its cause.
     */
    private void reportError(Throwable throwable) {
        errorReporter.report(new WrappedException(throwable));
    }

    private void disableTestMode() {
        ConfigManager.getInstance().setTestMode(false);
    }

    private void startErrorHandler() {
        errorReporter.start();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // The double cast through a wildcard type is needed because Java forbids casting directly
        // between these two parameterized types.
        return (AndroidInjector<Object>) (AndroidInjector<?>) activityInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    /**
     * An inner class whose only job is to carry the reported throwable as its cause.
     */
    private class WrappedException extends RuntimeException {
        WrappedException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Returns the same object as getKoinApplication, and is null before onCreate's Koin step.
     */
    public KoinApplication getSdkHandle() {
        return sdkHandle;
    }

    /**
     * The shared module's Koin graph, for the screens that take their objects from it.
     */
    public KoinApplication getKoinApplication() {
        return sdkHandle;
    }

}
