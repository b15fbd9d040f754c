/*
 * Wires up an OnboardingActivity by hand. The constructor keeps a module along with services from
 * the caller, and inject sets each of the activity's dependencies through static setter helpers.
 * The base-screen parts are set first: crash reporter, router and feedback presenter. The
 * onboarding parts follow, built by the module. A single OnboardingView built here is shared by
 * the presenter and the slides factory.
 */
package onboardingmodule;

import app.analytics6.AnalyticsTracker;
import app.dialog.BrowserLauncher;
import app.feedback.ApptentiveClient;
import app.feedback.ApptentiveTrackingImpl;
import app.reporting.CrashReporter;
import app.ui.ScreenInjector;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.controller.OnboardingActivityInjector;
import com.selridex.onboarding.ui.OnboardingView;

/**
 * Injects the onboarding screen from its module and the application graph's preferences,
 * analytics tracker, crash reporter and feedback client.
 */
public class OnboardingComponent {

    private final OnboardingModule module;
    private final PreferencesManager preferencesManager;
    private final AnalyticsTracker tracker;
    private final CrashReporter crashReporter;
    private final ApptentiveClient apptentiveClient;

    public OnboardingComponent(OnboardingModule module, PreferencesManager preferencesManager, AnalyticsTracker tracker,
                               CrashReporter crashReporter, ApptentiveClient apptentiveClient) {
        this.module = module;
        this.preferencesManager = preferencesManager;
        this.tracker = tracker;
        this.crashReporter = crashReporter;
        this.apptentiveClient = apptentiveClient;
    }

    public void inject(OnboardingActivity activity) {
        // The crash reporter becomes the event sink, a new BrowserLauncher the router, and an
        // Apptentive tracking presenter bound to this activity the presenter.
        ScreenInjector.setEventSink(activity, crashReporter);
        ScreenInjector.setRouter(activity, new BrowserLauncher());
        ScreenInjector.setPresenter(activity, new ApptentiveTrackingImpl(apptentiveClient, activity));
        // One view is built and passed to both the presenter and the slides factory, so slide
        // clicks and presenter calls act on the same view object; calling provideView twice would
        // create two separate views.
        OnboardingView view = module.provideView();
        OnboardingActivityInjector.setPreferencesManager(activity, preferencesManager);
        OnboardingActivityInjector.setPresenter(activity, module.providePresenter(view));
        OnboardingActivityInjector.setSlidesFactory(activity, module.provideSlidesFactory(preferencesManager, view));
        OnboardingActivityInjector.setSlideTracker(activity, module.provideSlideTracker(tracker));
        // The navigator setter is given the module's NetworkChecker for this activity.
        OnboardingActivityInjector.setNavigator(activity, module.provideNetworkChecker());
    }
}
