/*
 * Builds a RefundOptionsPresenter from seven providers. Six of the values go to its constructor by
 * position: tracker, resource provider, flavour provider, store, schedulers, then service. The
 * seventh, a RefundState, is set afterwards through ViewInjector.injectPresenter. get and the
 * static helpers share one path, so every get call pulls fresh values from each provider and
 * returns a new presenter.
 */
package alsano;

import app.inject.ViewInjector;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.refunds.RefundState;
import app.schedulers.SchedulerProvider;
import app.tickets.repository.SelvoDorService;
import app.di.factory.RefundTracker;

public final class RefundOptionsPresenterFactory implements dagger.internal.Factory<RefundOptionsPresenter> {

    /**
     * The providers are stored as given and none is read until get, so their values are resolved
     * at each call rather than at construction.
     */
    private final javax.inject.Provider<RefundTracker> factoryProvider;

    private final javax.inject.Provider<ResourceProvider> trackerProvider;

    private final javax.inject.Provider<FlavourProvider> navigatorProvider;

    private final javax.inject.Provider<AlsaNoStore> routerProvider;

    private final javax.inject.Provider<SchedulerProvider> settingsProvider;

    private final javax.inject.Provider<SelvoDorService> repositoryProvider;

    private final javax.inject.Provider<RefundState> presenterDependencyProvider;

    public RefundOptionsPresenterFactory(javax.inject.Provider<RefundTracker> factoryProvider, javax.inject.Provider<ResourceProvider> trackerProvider, javax.inject.Provider<FlavourProvider> navigatorProvider, javax.inject.Provider<AlsaNoStore> routerProvider, javax.inject.Provider<SchedulerProvider> settingsProvider, javax.inject.Provider<SelvoDorService> repositoryProvider, javax.inject.Provider<RefundState> presenterDependencyProvider) {
        this.factoryProvider = factoryProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.presenterDependencyProvider = presenterDependencyProvider;
    }

    public static RefundOptionsPresenter createPresenter(javax.inject.Provider<RefundTracker> factoryProvider, javax.inject.Provider<ResourceProvider> trackerProvider, javax.inject.Provider<FlavourProvider> navigatorProvider, javax.inject.Provider<AlsaNoStore> routerProvider, javax.inject.Provider<SchedulerProvider> settingsProvider, javax.inject.Provider<SelvoDorService> repositoryProvider, javax.inject.Provider<RefundState> presenterDependencyProvider) {
        // Each provider's get runs here in argument order, and the constructor takes the results
        // by position.
        RefundOptionsPresenter instance = new RefundOptionsPresenter(factoryProvider.get(), trackerProvider.get(), navigatorProvider.get(), routerProvider.get(), settingsProvider.get(), repositoryProvider.get());
        // The RefundState is set only after construction, so it is not yet available while the
        // presenter's constructor runs.
        ViewInjector.injectPresenter(instance, presenterDependencyProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static RefundOptionsPresenterFactory create(javax.inject.Provider<RefundTracker> factoryProvider, javax.inject.Provider<ResourceProvider> trackerProvider, javax.inject.Provider<FlavourProvider> navigatorProvider, javax.inject.Provider<AlsaNoStore> routerProvider, javax.inject.Provider<SchedulerProvider> settingsProvider, javax.inject.Provider<SelvoDorService> repositoryProvider, javax.inject.Provider<RefundState> presenterDependencyProvider) {
        return new RefundOptionsPresenterFactory(factoryProvider, trackerProvider, navigatorProvider, routerProvider, settingsProvider, repositoryProvider, presenterDependencyProvider);
    }

    @Override
    public RefundOptionsPresenter get() {
        // Delegates to createPresenter, so each call builds a new presenter instead of returning a
        // cached one.
        return createPresenter(factoryProvider, trackerProvider, navigatorProvider, routerProvider, settingsProvider, repositoryProvider, presenterDependencyProvider);
    }
}
