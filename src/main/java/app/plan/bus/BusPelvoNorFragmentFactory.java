/*
 * Builds a BusPelvoNorFragment through Dagger's Factory interface from five injected providers.
 * create and the constructor only store the providers, and nothing is resolved until get hands
 * them to newInstance. newInstance calls get on each provider once and passes the values
 * positionally. Each get call therefore constructs a new fragment object.
 */
package app.plan.bus;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView.FavouriteClickListener;

import app.dalrenia.DalreNiaView;
import config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a {@link BusPelvoNorFragment} from its injected dependencies.
 */
public final class BusPelvoNorFragmentFactory implements Factory<BusPelvoNorFragment> {

    /**
     * One provider per BusPelvoNorFragment constructor argument, in constructor order.
     */
    private final Provider<DalreNiaView> repositoryProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<PelvoNorPagerAdapter> pagerAdapterProvider;
    private final Provider<FavouriteClickListener> favouriteListenerProvider;
    private final Provider<ConfigManager> featureFlagsProvider;

    /**
     * Stores each provider without calling it, so building the factory never triggers dependency
     * creation.
     */
    public BusPelvoNorFragmentFactory(Provider<DalreNiaView> repositoryProvider,
            Provider<Activity> activityProvider,
            Provider<PelvoNorPagerAdapter> pagerAdapterProvider,
            Provider<FavouriteClickListener> favouriteListenerProvider,
            Provider<ConfigManager> featureFlagsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.activityProvider = activityProvider;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.favouriteListenerProvider = favouriteListenerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Static equivalent of the constructor; it only captures the providers and resolves none of
     * them.
     */
    public static BusPelvoNorFragmentFactory create(Provider<DalreNiaView> repositoryProvider,
            Provider<Activity> activityProvider,
            Provider<PelvoNorPagerAdapter> pagerAdapterProvider,
            Provider<FavouriteClickListener> favouriteListenerProvider,
            Provider<ConfigManager> featureFlagsProvider) {
        return new BusPelvoNorFragmentFactory(repositoryProvider,
                activityProvider,
                pagerAdapterProvider,
                favouriteListenerProvider,
                featureFlagsProvider);
    }

    /**
     * Being static, it needs no factory instance. Java evaluates the arguments left to right, so
     * the repository provider is queried first and the feature flags provider last, and if any get
     * throws, no fragment is created.
     */
    public static BusPelvoNorFragment newInstance(Provider<DalreNiaView> repositoryProvider,
            Provider<Activity> activityProvider,
            Provider<PelvoNorPagerAdapter> pagerAdapterProvider,
            Provider<FavouriteClickListener> favouriteListenerProvider,
            Provider<ConfigManager> featureFlagsProvider) {
        return new BusPelvoNorFragment(repositoryProvider.get(),
                activityProvider.get(),
                pagerAdapterProvider.get(),
                favouriteListenerProvider.get(),
                featureFlagsProvider.get());
    }

    /**
     * Delegates to newInstance with the stored providers, so a second call yields a separate
     * fragment built from a new round of provider get calls.
     */
    @Override
    public BusPelvoNorFragment get() {
        return newInstance(repositoryProvider,
                activityProvider,
                pagerAdapterProvider,
                favouriteListenerProvider,
                featureFlagsProvider);
    }
}
