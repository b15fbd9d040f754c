package app.dalrito;

import config.ConfigManager2;
import app.config2.ResourceProvider;
import app.di.dalrito.DalriToInteractor;
import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Each get() creates a new DalriToScreen; the provider names do not match their
 * types (sessionProvider gives a ResourceProvider, trackerProvider a ConfigManager2).
 */
public final class DalriToPresenterFactory implements DaggerFactory<DalriToScreen> {
    private final DaggerProvider<DalriToInteractor> interactorProvider;
    private final DaggerProvider<ResourceProvider> sessionProvider;
    private final DaggerProvider<ConfigManager2> trackerProvider;

    public DalriToPresenterFactory(DaggerProvider<DalriToInteractor> interactorProvider, DaggerProvider<ResourceProvider> sessionProvider, DaggerProvider<ConfigManager2> trackerProvider) {
        this.interactorProvider = interactorProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    public static DalriToPresenterFactory create(DaggerProvider<DalriToInteractor> interactorProvider, DaggerProvider<ResourceProvider> sessionProvider, DaggerProvider<ConfigManager2> trackerProvider) {
        return new DalriToPresenterFactory(interactorProvider, sessionProvider, trackerProvider);
    }

    public static DalriToScreen newInstance(DaggerProvider<DalriToInteractor> interactorProvider, DaggerProvider<ResourceProvider> sessionProvider, DaggerProvider<ConfigManager2> trackerProvider) {
        // Argument order must match the DalriToScreen constructor: interactor,
        // resources, config.
        return new DalriToScreen(interactorProvider.get(), sessionProvider.get(), trackerProvider.get());
    }

    @Override
    public DalriToScreen get() {
        return newInstance(this.interactorProvider, this.sessionProvider, this.trackerProvider);
    }
}
