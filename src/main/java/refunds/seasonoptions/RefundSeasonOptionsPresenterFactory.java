package refunds.seasonoptions;

import d10.d_2;
import f20.a_2;
import app.config2.ResourceProvider;
import app.di.factory.RefundTracker;
import app.inject.ViewInjector;
import app.refunds.RefundState;
import app.tickets.repository.SelvoDorService;
import core.RefundSeasonOptionsNavigator;
import core.SchedulerProvider;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

/**
 * Builds a new RefundSeasonOptionsPresenter on each get, fetching every dependency fresh from its
 * provider.
 */
public final class  RefundSeasonOptionsPresenterFactory
    implements d_2<RefundSeasonOptionsPresenter> {
  /**
   * Provider field names do not match their types; the generic type tells what each one supplies.
   */
  private final a_2<RefundTracker> presenterProvider;

  private final a_2<RefundSeasonOptionsViewModel> viewModelProvider;

  private final a_2<ResourceProvider> repositoryProvider;

  private final a_2<SelvoDorService> mapperProvider;

  private final a_2<SchedulerProvider> trackerProvider;

  private final a_2<RefundState> interactorProvider;

  private final a_2<RefundSeasonOptionsNavigator> navigatorProvider;

  public RefundSeasonOptionsPresenterFactory(
      a_2<RefundTracker> presenterProvider,
      a_2<RefundSeasonOptionsViewModel> viewModelProvider,
      a_2<ResourceProvider> repositoryProvider,
      a_2<SelvoDorService> mapperProvider,
      a_2<SchedulerProvider> trackerProvider,
      a_2<RefundState> interactorProvider,
      a_2<RefundSeasonOptionsNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static RefundSeasonOptionsPresenter newInstance(
      a_2<RefundTracker> presenterProvider,
      a_2<RefundSeasonOptionsViewModel> viewModelProvider,
      a_2<ResourceProvider> repositoryProvider,
      a_2<SelvoDorService> mapperProvider,
      a_2<SchedulerProvider> trackerProvider,
      a_2<RefundState> interactorProvider,
      a_2<RefundSeasonOptionsNavigator> navigatorProvider) {
    // Argument order must follow the presenter's constructor: tracker, view model, resources,
    // ticket service, schedulers.
    RefundSeasonOptionsPresenter result =
        new RefundSeasonOptionsPresenter(
            presenterProvider.get(),
            viewModelProvider.get(),
            repositoryProvider.get(),
            mapperProvider.get(),
            trackerProvider.get());
    // RefundState and the navigator are set by field injection after construction, so they are not
    // available inside the constructor.
    ViewInjector.injectPresenter(result, interactorProvider.get());
    // Injected last; the presenter must not need the navigator before this point.
    RefundSeasonOptionsPresenterInjector.injectNavigator(result, navigatorProvider.get());
    return result;
  }

  /**
   * Only stores the providers; no dependency is fetched until get is called.
   */
  public static RefundSeasonOptionsPresenterFactory create(
      a_2<RefundTracker> presenterProvider,
      a_2<RefundSeasonOptionsViewModel> viewModelProvider,
      a_2<ResourceProvider> repositoryProvider,
      a_2<SelvoDorService> mapperProvider,
      a_2<SchedulerProvider> trackerProvider,
      a_2<RefundState> interactorProvider,
      a_2<RefundSeasonOptionsNavigator> navigatorProvider) {
    return new RefundSeasonOptionsPresenterFactory(
        presenterProvider,
        viewModelProvider,
        repositoryProvider,
        mapperProvider,
        trackerProvider,
        interactorProvider,
        navigatorProvider);
  }

  @Override
  public RefundSeasonOptionsPresenter get() {
    return newInstance(
        presenterProvider,
        viewModelProvider,
        repositoryProvider,
        mapperProvider,
        trackerProvider,
        interactorProvider,
        navigatorProvider);
  }
}
