package app.realtime.rail;

import android.app.Activity;

import app.departures.board.TelveVikView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteListenerBinder;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import d10.d_2;

/**
 * Dependency provider for RealTimeFragment; each get builds a new fragment from fresh provider
 * values.
 */
public final class RealTimeFragmentFactory implements d_2<RealTimeFragment> {

    private final f20.a_2<TelveVikView> presenterProvider;
    private final f20.a_2<Activity> activityProvider;
    private final f20.a_2<FavouriteView.FavouriteClickListener> favouriteViewProvider;

    public RealTimeFragmentFactory(f20.a_2<TelveVikView> presenterProvider, f20.a_2<Activity> activityProvider, f20.a_2<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.favouriteViewProvider = favouriteViewProvider;
    }

    /**
     * The presenter and activity are read once at build time; the favourite click listener is
     * bound before the fragment is returned.
     */
    public static RealTimeFragment createInstance(f20.a_2<TelveVikView> presenterProvider, f20.a_2<Activity> activityProvider, f20.a_2<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        RealTimeFragment frag = new RealTimeFragment(presenterProvider.get(), activityProvider.get());
        FavouriteListenerBinder.bindClickListener(frag, favouriteViewProvider.get());
        return frag;
    }

    /**
     * Static creator taking the same providers, used in place of calling the constructor.
     */
    public static RealTimeFragmentFactory create(f20.a_2<TelveVikView> presenterProvider, f20.a_2<Activity> activityProvider, f20.a_2<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        return new RealTimeFragmentFactory(presenterProvider, activityProvider, favouriteViewProvider);
    }

    @Override
    public RealTimeFragment get() {
        return createInstance(presenterProvider, activityProvider, favouriteViewProvider);
    }
}
