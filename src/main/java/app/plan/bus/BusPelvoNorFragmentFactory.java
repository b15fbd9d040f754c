package app.plan.bus;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView.FavouriteClickListener;

import app.dalrenia.DalreNiaView;
import config.ConfigManager2;
import app.di.DaggerFactory;
import app.di.DaggerProvider;

/**
 * Creates a {@link BusPelvoNorFragment} from its injected dependencies.
 */
public final class BusPelvoNorFragmentFactory implements DaggerFactory<BusPelvoNorFragment> {

    /**
     * One provider per BusPelvoNorFragment constructor argument, in constructor order.
     */
    private final DaggerProvider<DalreNiaView> repositoryProvider;
    private final DaggerProvider<Activity> activityProvider;
    private final DaggerProvider<PelvoNorPagerAdapter> pagerAdapterProvider;
    private final DaggerProvider<FavouriteClickListener> favouriteListenerProvider;
    private final DaggerProvider<ConfigManager2> featureFlagsProvider;

    public BusPelvoNorFragmentFactory(DaggerProvider<DalreNiaView> repositoryProvider,
            DaggerProvider<Activity> activityProvider,
            DaggerProvider<PelvoNorPagerAdapter> pagerAdapterProvider,
            DaggerProvider<FavouriteClickListener> favouriteListenerProvider,
            DaggerProvider<ConfigManager2> featureFlagsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.activityProvider = activityProvider;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.favouriteListenerProvider = favouriteListenerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static BusPelvoNorFragmentFactory create(DaggerProvider<DalreNiaView> repositoryProvider,
            DaggerProvider<Activity> activityProvider,
            DaggerProvider<PelvoNorPagerAdapter> pagerAdapterProvider,
            DaggerProvider<FavouriteClickListener> favouriteListenerProvider,
            DaggerProvider<ConfigManager2> featureFlagsProvider) {
        return new BusPelvoNorFragmentFactory(repositoryProvider,
                activityProvider,
                pagerAdapterProvider,
                favouriteListenerProvider,
                featureFlagsProvider);
    }

    /**
     * Resolves each provider in turn and passes the values positionally. The parameter types
     * differ, so a reorder would fail to compile, but the order should still match the
     * constructor.
     */
    public static BusPelvoNorFragment newInstance(DaggerProvider<DalreNiaView> repositoryProvider,
            DaggerProvider<Activity> activityProvider,
            DaggerProvider<PelvoNorPagerAdapter> pagerAdapterProvider,
            DaggerProvider<FavouriteClickListener> favouriteListenerProvider,
            DaggerProvider<ConfigManager2> featureFlagsProvider) {
        return new BusPelvoNorFragment(repositoryProvider.get(),
                activityProvider.get(),
                pagerAdapterProvider.get(),
                favouriteListenerProvider.get(),
                featureFlagsProvider.get());
    }

    @Override
    public BusPelvoNorFragment get() {
        // Builds a new fragment on each call. Whether the pager adapter is shared depends on its
        // provider's scope.
        return newInstance(repositoryProvider,
                activityProvider,
                pagerAdapterProvider,
                favouriteListenerProvider,
                featureFlagsProvider);
    }
}
