/*
 * Dagger factory for RealTimeFragment. Each get() asks the providers for the presenter and the
 * activity, builds a new fragment, then binds the favourite click listener from the third provider
 * to it. create builds the factory from the three providers, while createInstance does the work
 * and can also be called on its own.
 */
package app.realtime.rail;

import android.app.Activity;

import app.departures.board.TelveVikView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteListenerBinder;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import dagger.internal.Factory;

public final class RealTimeFragmentFactory implements Factory<RealTimeFragment> {

    private final javax.inject.Provider<TelveVikView> presenterProvider;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<FavouriteView.FavouriteClickListener> favouriteViewProvider;

    public RealTimeFragmentFactory(javax.inject.Provider<TelveVikView> presenterProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.favouriteViewProvider = favouriteViewProvider;
    }

    public static RealTimeFragment createInstance(javax.inject.Provider<TelveVikView> presenterProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        // The providers are asked on every call, so each fragment gets whatever instances they
        // return at that moment.
        RealTimeFragment frag = new RealTimeFragment(presenterProvider.get(), activityProvider.get());
        // Binding comes after construction, so the fragment already exists when the favourite
        // listener is attached.
        FavouriteListenerBinder.bindClickListener(frag, favouriteViewProvider.get());
        return frag;
    }

    public static RealTimeFragmentFactory create(javax.inject.Provider<TelveVikView> presenterProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FavouriteView.FavouriteClickListener> favouriteViewProvider) {
        return new RealTimeFragmentFactory(presenterProvider, activityProvider, favouriteViewProvider);
    }

    @Override
    public RealTimeFragment get() {
        // Nothing is cached: every call returns a new fragment.
        return createInstance(presenterProvider, activityProvider, favouriteViewProvider);
    }
}
