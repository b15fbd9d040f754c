/*
 * Builds a new RefundSeasonOptionsPresenter from seven providers each time get is called. The
 * first five supply constructor arguments in a fixed order. After construction, a RefundState is
 * set through ViewInjector.injectPresenter and a DateTimeUtils through
 * RefundSeasonOptionsPresenterInjector.injectNavigator. The static create and newInstance let
 * callers build the factory, or one presenter, without holding a factory instance.
 */
package refunds.seasonoptions;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.config2.ResourceProvider;
import app.di.factory.RefundTracker;
import app.inject.ViewInjector;
import app.refunds.RefundState;
import app.tickets.repository.SelvoDorService;
import datetime.DateTimeUtils;
import app.schedulers.SchedulerProvider;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

public final class  RefundSeasonOptionsPresenterFactory
    implements Factory<RefundSeasonOptionsPresenter> {
  /**
   * Each provider is matched by position in the constructor and in newInstance; the declared
   * types, not the field names, show what each one yields.
   */
  private final Provider<RefundTracker> presenterProvider;

  private final Provider<RefundSeasonOptionsViewModel> viewModelProvider;

  private final Provider<ResourceProvider> repositoryProvider;

  private final Provider<SelvoDorService> mapperProvider;

  private final Provider<SchedulerProvider> trackerProvider;

  private final Provider<RefundState> interactorProvider;

  private final Provider<DateTimeUtils> navigatorProvider;

  public RefundSeasonOptionsPresenterFactory(
      Provider<RefundTracker> presenterProvider,
      Provider<RefundSeasonOptionsViewModel> viewModelProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<SelvoDorService> mapperProvider,
      Provider<SchedulerProvider> trackerProvider,
      Provider<RefundState> interactorProvider,
      Provider<DateTimeUtils> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static RefundSeasonOptionsPresenter newInstance(
      Provider<RefundTracker> presenterProvider,
      Provider<RefundSeasonOptionsViewModel> viewModelProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<SelvoDorService> mapperProvider,
      Provider<SchedulerProvider> trackerProvider,
      Provider<RefundState> interactorProvider,
      Provider<DateTimeUtils> navigatorProvider) {
    // Java evaluates these five get calls left to right, so each provider is asked exactly once
    // per presenter, in this order.
    RefundSeasonOptionsPresenter result =
        new RefundSeasonOptionsPresenter(
            presenterProvider.get(),
            viewModelProvider.get(),
            repositoryProvider.get(),
            mapperProvider.get(),
            trackerProvider.get());
    // These values are set only after the constructor returns, so the constructor cannot see the
    // RefundState or the DateTimeUtils; both are in place before the presenter is returned.
    ViewInjector.injectPresenter(result, interactorProvider.get());
    RefundSeasonOptionsPresenterInjector.injectNavigator(result, navigatorProvider.get());
    return result;
  }

  /**
   * Only stores the providers; none is queried until get or newInstance runs.
   */
  public static RefundSeasonOptionsPresenterFactory create(
      Provider<RefundTracker> presenterProvider,
      Provider<RefundSeasonOptionsViewModel> viewModelProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<SelvoDorService> mapperProvider,
      Provider<SchedulerProvider> trackerProvider,
      Provider<RefundState> interactorProvider,
      Provider<DateTimeUtils> navigatorProvider) {
    return new RefundSeasonOptionsPresenterFactory(
        presenterProvider,
        viewModelProvider,
        repositoryProvider,
        mapperProvider,
        trackerProvider,
        interactorProvider,
        navigatorProvider);
  }

  /**
   * No instance is cached: each call asks all seven providers and returns a distinct presenter.
   */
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
