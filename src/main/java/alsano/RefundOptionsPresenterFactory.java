package alsano;

import app.inject.ViewInjector;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.refunds.RefundState;
import scheduling.SchedulerProvider;
import app.tickets.repository.SelvoDorService;
import app.di.factory.RefundTracker;

/**
 * Builds a new RefundOptionsPresenter each time get() is called. The field names do not match the
 * types they carry; the generic type of each provider is what counts.
 */
public final class RefundOptionsPresenterFactory implements d10.d_2<RefundOptionsPresenter> {

    private final f20.a_2<RefundTracker> factoryProvider;

    private final f20.a_2<ResourceProvider> trackerProvider;

    private final f20.a_2<FlavourProvider> navigatorProvider;

    private final f20.a_2<AlsaNoStore> routerProvider;

    private final f20.a_2<SchedulerProvider> settingsProvider;

    private final f20.a_2<SelvoDorService> repositoryProvider;

    private final f20.a_2<RefundState> presenterDependencyProvider;

    public RefundOptionsPresenterFactory(f20.a_2<RefundTracker> factoryProvider, f20.a_2<ResourceProvider> trackerProvider, f20.a_2<FlavourProvider> navigatorProvider, f20.a_2<AlsaNoStore> routerProvider, f20.a_2<SchedulerProvider> settingsProvider, f20.a_2<SelvoDorService> repositoryProvider, f20.a_2<RefundState> presenterDependencyProvider) {
        this.factoryProvider = factoryProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.presenterDependencyProvider = presenterDependencyProvider;
    }

    public static RefundOptionsPresenter createPresenter(f20.a_2<RefundTracker> factoryProvider, f20.a_2<ResourceProvider> trackerProvider, f20.a_2<FlavourProvider> navigatorProvider, f20.a_2<AlsaNoStore> routerProvider, f20.a_2<SchedulerProvider> settingsProvider, f20.a_2<SelvoDorService> repositoryProvider, f20.a_2<RefundState> presenterDependencyProvider) {
        // Argument order must match the RefundOptionsPresenter constructor: tracker, resources,
        // flavour, store, schedulers, ticket service. Swapping two providers of the same position
        // breaks construction or wiring.
        RefundOptionsPresenter instance = new RefundOptionsPresenter(factoryProvider.get(), trackerProvider.get(), navigatorProvider.get(), routerProvider.get(), settingsProvider.get(), repositoryProvider.get());
        // RefundState is set after construction rather than passed to the constructor, so the
        // presenter has no state until this line runs.
        ViewInjector.injectPresenter(instance, presenterDependencyProvider.get());
        return instance;
    }

    public static RefundOptionsPresenterFactory create(f20.a_2<RefundTracker> factoryProvider, f20.a_2<ResourceProvider> trackerProvider, f20.a_2<FlavourProvider> navigatorProvider, f20.a_2<AlsaNoStore> routerProvider, f20.a_2<SchedulerProvider> settingsProvider, f20.a_2<SelvoDorService> repositoryProvider, f20.a_2<RefundState> presenterDependencyProvider) {
        return new RefundOptionsPresenterFactory(factoryProvider, trackerProvider, navigatorProvider, routerProvider, settingsProvider, repositoryProvider, presenterDependencyProvider);
    }

    @Override
    public RefundOptionsPresenter get() {
        // Each get() call builds a new presenter and pulls a value from every provider; nothing is
        // cached here.
        return createPresenter(factoryProvider, trackerProvider, navigatorProvider, routerProvider, settingsProvider, repositoryProvider, presenterDependencyProvider);
    }
}
