/*
 * Hand-written injector. The constructor stores the module and five shared dependencies, and
 * inject fills one SelectRegionActivity through static setters: ScreenInjector's setters for the
 * event sink, router and feedback presenter, and SelectRegionActivityInjector's setters for the
 * region fields. The module builds the presenter, data presenter, navigator and analytics from the
 * API and tracker held here. Each inject call creates new instances of all of them.
 */
package regionsmodule;

import api.AppApi;

import app.analytics6.AnalyticsTracker;
import app.dialog.BrowserLauncher;
import app.feedback.ApptentiveClient;
import app.feedback.ApptentiveTrackingImpl;
import app.reporting.CrashReporter;
import app.ui.ScreenInjector;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.regions.controller.SelectRegionActivity;
import com.selridex.regions.controller.SelectRegionActivityInjector;

/**
 * Injects the region screen from its module and the application graph's preferences, API,
 * analytics tracker, crash reporter and feedback client.
 */
public class SelectRegionComponent {

    private final SelectRegionModule module;
    private final PreferencesManager preferencesManager;
    private final AppApi api;
    private final AnalyticsTracker tracker;
    private final CrashReporter crashReporter;
    private final ApptentiveClient apptentiveClient;

    public SelectRegionComponent(SelectRegionModule module, PreferencesManager preferencesManager, AppApi api,
                                 AnalyticsTracker tracker, CrashReporter crashReporter, ApptentiveClient apptentiveClient) {
        this.module = module;
        this.preferencesManager = preferencesManager;
        this.api = api;
        this.tracker = tracker;
        this.crashReporter = crashReporter;
        this.apptentiveClient = apptentiveClient;
    }

    /**
     * The presenter and data presenter come from the module, which binds them to the activity it
     * was built with rather than to this argument, so both should be the same screen.
     */
    public void inject(SelectRegionActivity activity) {
        ScreenInjector.setEventSink(activity, crashReporter);
        ScreenInjector.setRouter(activity, new BrowserLauncher());
        ScreenInjector.setPresenter(activity, new ApptentiveTrackingImpl(apptentiveClient, activity));
        SelectRegionActivityInjector.setPreferencesManager(activity, preferencesManager);
        SelectRegionActivityInjector.setPresenter(activity, module.providePresenter());
        SelectRegionActivityInjector.setRegionsView(activity, module.provideRegionsView(api));
        // The navigator and the analytics are given the same tracker instance.
        SelectRegionActivityInjector.setNavigator(activity, module.provideNavigator(tracker));
        SelectRegionActivityInjector.setAnalytics(activity, module.provideAnalytics(tracker));
    }
}
