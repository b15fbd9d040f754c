/*
 * Builds AppModule instances for the dependency graph from ten providers held in fields. The
 * constructor and the static create only store the providers, and nothing is resolved until get()
 * hands them to createPresenter. There nine providers are resolved in field order and passed to
 * the AppModule constructor. The tenth, the RefundState provider, is resolved afterwards and
 * attached through ViewBinder.bind. Each call to get() repeats every provider lookup and always
 * returns a new AppModule.
 */
package app.bitmap;

import factories.DaggerFactory;
import providers.DaggerProvider;

import app.addon.filter.TicketPortionMapper;
import app.binding.ViewBinder;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.di.factory.RefundTracker;
import app.refunds.RefundState;
import app.tickets.repository.SelvoDorService;
import wallet.usecase.UpdateTicketStateUseCase;
import app.config.DispatcherProvider;
import app.schedulers.SchedulerProvider;

public final class RefundSummaryPresenter_Factory implements DaggerFactory<AppModule> {
  private final DaggerProvider<RefundTracker> analyticsProvider;

  private final DaggerProvider<ResourceProvider> navigatorProvider;

  private final DaggerProvider<SelvoDorService> refundProvider;

  private final DaggerProvider<SchedulerProvider> resourceProvider;

  private final DaggerProvider<FlavourProvider> routerProvider;

  private final DaggerProvider<BitmapUtils> stateProvider;

  private final DaggerProvider<DispatcherProvider> schedulerProvider;

  private final DaggerProvider<UpdateTicketStateUseCase> clockProvider;

  private final DaggerProvider<TicketPortionMapper> sessionProvider;

  /**
   * Supplies the RefundState that is attached after construction rather than passed to the
   * AppModule constructor.
   */
  private final DaggerProvider<RefundState> featureFlagProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency.
   */
  public RefundSummaryPresenter_Factory(DaggerProvider<RefundTracker> analyticsProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> refundProvider,
      DaggerProvider<SchedulerProvider> resourceProvider,
      DaggerProvider<FlavourProvider> routerProvider, DaggerProvider<BitmapUtils> stateProvider,
      DaggerProvider<DispatcherProvider> schedulerProvider,
      DaggerProvider<UpdateTicketStateUseCase> clockProvider,
      DaggerProvider<TicketPortionMapper> sessionProvider,
      DaggerProvider<RefundState> featureFlagProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.refundProvider = refundProvider;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
    this.stateProvider = stateProvider;
    this.schedulerProvider = schedulerProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public AppModule get() {
    return createPresenter(analyticsProvider, navigatorProvider, refundProvider, resourceProvider, routerProvider, stateProvider, schedulerProvider, clockProvider, sessionProvider, featureFlagProvider);
  }

  /**
   * Static equivalent of the constructor; it takes the same providers in the same order.
   */
  public static RefundSummaryPresenter_Factory create(
      DaggerProvider<RefundTracker> analyticsProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> refundProvider,
      DaggerProvider<SchedulerProvider> resourceProvider,
      DaggerProvider<FlavourProvider> routerProvider, DaggerProvider<BitmapUtils> stateProvider,
      DaggerProvider<DispatcherProvider> schedulerProvider,
      DaggerProvider<UpdateTicketStateUseCase> clockProvider,
      DaggerProvider<TicketPortionMapper> sessionProvider,
      DaggerProvider<RefundState> featureFlagProvider) {
    return new RefundSummaryPresenter_Factory(analyticsProvider, navigatorProvider, refundProvider, resourceProvider, routerProvider, stateProvider, schedulerProvider, clockProvider, sessionProvider, featureFlagProvider);
  }

  /**
   * Callable without a factory instance: callers can pass providers directly and get an AppModule
   * with its RefundState already bound.
   */
  public static AppModule createPresenter(DaggerProvider<RefundTracker> analyticsProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> refundProvider,
      DaggerProvider<SchedulerProvider> resourceProvider,
      DaggerProvider<FlavourProvider> routerProvider, DaggerProvider<BitmapUtils> stateProvider,
      DaggerProvider<DispatcherProvider> schedulerProvider,
      DaggerProvider<UpdateTicketStateUseCase> clockProvider,
      DaggerProvider<TicketPortionMapper> sessionProvider,
      DaggerProvider<RefundState> featureFlagProvider) {
    // Java evaluates arguments left to right, so the providers are queried from the RefundTracker
    // one through to the TicketPortionMapper one, each landing in the constructor position shown.
    AppModule instance = new AppModule(analyticsProvider.get(), navigatorProvider.get(), refundProvider.get(), resourceProvider.get(), routerProvider.get(), stateProvider.get(), schedulerProvider.get(), clockProvider.get(), sessionProvider.get());
    // Runs only once the instance exists, so the AppModule constructor never receives the
    // RefundState.
    ViewBinder.bind(instance, featureFlagProvider.get());
    return instance;
  }
}
