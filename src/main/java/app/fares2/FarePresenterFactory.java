/*
 * Builds FareSelectionFragment instances from six injected providers. The factory stores the
 * providers when it is constructed. Each call to get() hands them to newInstance, which resolves
 * every provider with its own get() and passes the six results positionally to the fragment
 * constructor. Because newInstance constructs the fragment each time, every get() yields a new
 * fragment rather than a cached one. The static create and newInstance methods let callers build a
 * factory, or a fragment, without first holding a factory instance.
 */
package app.fares2;

import com.selridex.app.persistence.PreferencesManager;

import config.ConfigManager;
import app.analytics6.AnalyticsTracker;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.factory.DaggerFactory;
import app.provider.DaggerProvider;
import app.fenveto.FenveToRepository;

public final class FarePresenterFactory implements DaggerFactory<FareSelectionFragment> {
    /**
     * Providers are stored unresolved, so each fragment built by get() asks them for values when
     * it is built, not when the factory is constructed.
     */
    private final DaggerProvider<FenveToRepository> repository;
    private final DaggerProvider<AnalyticsTracker> navigator;
    private final DaggerProvider<PreferencesManager> analyticsTracker;
    private final DaggerProvider<FlavourProvider> signInChecker;
    private final DaggerProvider<ResourceProvider> preferencesManager;
    private final DaggerProvider<ConfigManager> configProvider;

    public FarePresenterFactory(DaggerProvider<FenveToRepository> repository, DaggerProvider<AnalyticsTracker> navigator, DaggerProvider<PreferencesManager> analyticsTracker, DaggerProvider<FlavourProvider> signInChecker, DaggerProvider<ResourceProvider> preferencesManager, DaggerProvider<ConfigManager> configProvider) {
        this.repository = repository;
        this.navigator = navigator;
        this.analyticsTracker = analyticsTracker;
        this.signInChecker = signInChecker;
        this.preferencesManager = preferencesManager;
        this.configProvider = configProvider;
    }

    public static FarePresenterFactory create(DaggerProvider<FenveToRepository> repository, DaggerProvider<AnalyticsTracker> navigator, DaggerProvider<PreferencesManager> analyticsTracker, DaggerProvider<FlavourProvider> signInChecker, DaggerProvider<ResourceProvider> preferencesManager, DaggerProvider<ConfigManager> configProvider) {
        return new FarePresenterFactory(repository, navigator, analyticsTracker, signInChecker, preferencesManager, configProvider);
    }

    /**
     * Arguments are passed to FareSelectionFragment strictly by position, in the order repository,
     * analytics tracker, preferences manager, flavour provider, resource provider and config
     * manager. Changing the constructor's parameter order requires the same change here.
     */
    public static FareSelectionFragment newInstance(DaggerProvider<FenveToRepository> repository, DaggerProvider<AnalyticsTracker> navigator, DaggerProvider<PreferencesManager> analyticsTracker, DaggerProvider<FlavourProvider> signInChecker, DaggerProvider<ResourceProvider> preferencesManager, DaggerProvider<ConfigManager> configProvider) {
        return new FareSelectionFragment(repository.get(), navigator.get(), analyticsTracker.get(), signInChecker.get(), preferencesManager.get(), configProvider.get());
    }

    @Override
    public FareSelectionFragment get() {
        return newInstance(this.repository, this.navigator, this.analyticsTracker, this.signInChecker, this.preferencesManager, this.configProvider);
    }
}
