package app.brilanex;

import android.app.Activity;

import bus.pelvonor.MapPointListener;
import f20.a_2;

/**
 * Builds a new BusPelvoNorFragment each time from the navigator, activity and adapter
 * providers.
 */
public final class BusPelvoNorFragmentFactory implements d10.d_2<BusPelvoNorFragment> {

    private final a_2<MapPointListener> navigatorProvider;

    private final a_2<Activity> activityProvider;

    private final a_2<PelvoNorAdapter> adapterProvider;

    public BusPelvoNorFragmentFactory(a_2<MapPointListener> navigatorProvider, a_2<Activity> activityProvider, a_2<PelvoNorAdapter> adapterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static BusPelvoNorFragmentFactory create(a_2<MapPointListener> navigatorProvider, a_2<Activity> activityProvider, a_2<PelvoNorAdapter> adapterProvider) {
        return new BusPelvoNorFragmentFactory(navigatorProvider, activityProvider, adapterProvider);
    }

    public static BusPelvoNorFragment newInstance(a_2<MapPointListener> navigatorProvider, a_2<Activity> activityProvider, a_2<PelvoNorAdapter> adapterProvider) {
        // Argument order follows the constructor: navigator, activity, adapter.
        return new BusPelvoNorFragment(navigatorProvider.get(), activityProvider.get(), adapterProvider.get());
    }

    @Override
    public BusPelvoNorFragment get() {
        return newInstance(navigatorProvider, activityProvider, adapterProvider);
    }
}
