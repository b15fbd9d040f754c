/*
 * Builds a DalriToScreen for dependency injection from three providers: a DalriToView, a
 * ResourceProvider and a ConfigManager. The instance get() delegates to the static newInstance,
 * which resolves each provider at that moment, so whether the three arguments are shared or fresh
 * depends on how those providers are scoped. The static create is the intended entry point for
 * wiring code, and newInstance can be called directly with other providers.
 */
package app.dalrito;

import config.ConfigManager;
import app.config2.ResourceProvider;
import app.di.dalrito.DalriToView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new DalriToScreen; the provider names do not match their
 * types (sessionProvider gives a ResourceProvider, trackerProvider a ConfigManager).
 */
public final class DalriToPresenterFactory implements Factory<DalriToScreen> {
    /**
     * Supplies the view handed to the screen as its first constructor argument.
     */
    private final Provider<DalriToView> interactorProvider;
    private final Provider<ResourceProvider> sessionProvider;
    private final Provider<ConfigManager> trackerProvider;

    public DalriToPresenterFactory(Provider<DalriToView> interactorProvider, Provider<ResourceProvider> sessionProvider, Provider<ConfigManager> trackerProvider) {
        this.interactorProvider = interactorProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static entry point for generated wiring; it only stores the providers and resolves none of
     * them until get() runs.
     */
    public static DalriToPresenterFactory create(Provider<DalriToView> interactorProvider, Provider<ResourceProvider> sessionProvider, Provider<ConfigManager> trackerProvider) {
        return new DalriToPresenterFactory(interactorProvider, sessionProvider, trackerProvider);
    }

    /**
     * The providers are resolved left to right (view, then resources, then config), so any side
     * effect of one provider's get() happens before the next.
     */
    public static DalriToScreen newInstance(Provider<DalriToView> interactorProvider, Provider<ResourceProvider> sessionProvider, Provider<ConfigManager> trackerProvider) {
        // Argument order must match the DalriToScreen constructor: interactor,
        // resources, config.
        return new DalriToScreen(interactorProvider.get(), sessionProvider.get(), trackerProvider.get());
    }

    @Override
    public DalriToScreen get() {
        // Passes the stored providers rather than resolved values, so each call re-asks every
        // provider for its value.
        return newInstance(this.interactorProvider, this.sessionProvider, this.trackerProvider);
    }
}
