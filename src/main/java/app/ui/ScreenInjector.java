/*
 * Static setters that write a CrashReporter, a BrowserLauncher and an ApptentiveTracking into a
 * BaseActivity's crashReporter, intentUtils and mApptentiveTracking fields. BackHandlingActivity
 * reads mApptentiveTracking when a back press is handled.
 */
package app.ui;

import app.dialog.BrowserLauncher;
import app.feedback.ApptentiveTracking;
import app.reporting.CrashReporter;

public final class ScreenInjector {

    public static void setEventSink(BaseActivity instance, CrashReporter sink) {
        instance.crashReporter = sink;
    }

    public static void setRouter(BaseActivity instance, BrowserLauncher intentUtils) {
        instance.intentUtils = intentUtils;
    }

    public static void setPresenter(BaseActivity instance, ApptentiveTracking tracker) {
        instance.mApptentiveTracking = tracker;
    }
}
