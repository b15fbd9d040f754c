package journey.results2;

import app.analytics.AnalyticsImpl;
import app.disruption.DisruptionView;
import app.shortcuts.search.ShortcutAction;

/**
 * Assigns the injected fields of EvvaRoFragment; delegate must be set before any
 * disruption call is forwarded.
 */
public final class EvvaRoFragmentInjector {
    public static void setProgressView(EvvaRoFragment instance, AnalyticsImpl progressView2) {
        instance.progressView = progressView2;
    }

    public static void setNavigator(EvvaRoFragment instance, ShortcutAction navigator2) {
        instance.navigator = navigator2;
    }

    public static void setDelegate(EvvaRoFragment instance, DisruptionView delegate2) {
        instance.delegate = delegate2;
    }
}
