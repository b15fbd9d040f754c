package app.refund2;

import app.config2.ResourceProvider;
import app.di.core.DaggerFactory;
import app.di.core.DaggerProvider;
import app.di.factory.RefundTracker;
import app.inject.ViewInjector;
import app.refunds.RefundState;
import app.schedulers.SchedulerProvider;
import app.tickets.repository.SelvoDorService;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;

/**
 * Builds a new presenter on every get(). The field names do not match the types they provide, so
 * go by the types.
 */
public final class RefundReasonDetailFactory implements DaggerFactory<RefundReasonDetailPresenter> {
  private final DaggerProvider<RefundTracker> trackerProvider;

  private final DaggerProvider<ReasonDetailViewModel> repositoryProvider;

  private final DaggerProvider<ResourceProvider> navigatorProvider;

  private final DaggerProvider<SelvoDorService> analyticsProvider;

  private final DaggerProvider<SchedulerProvider> errorHandlerProvider;

  private final DaggerProvider<RefundState> viewModelProvider;

  public RefundReasonDetailFactory(DaggerProvider<RefundTracker> trackerProvider,
      DaggerProvider<ReasonDetailViewModel> repositoryProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> analyticsProvider,
      DaggerProvider<SchedulerProvider> errorHandlerProvider,
      DaggerProvider<RefundState> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static RefundReasonDetailPresenter newInstance(
      DaggerProvider<RefundTracker> trackerProvider,
      DaggerProvider<ReasonDetailViewModel> repositoryProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> analyticsProvider,
      DaggerProvider<SchedulerProvider> errorHandlerProvider,
      DaggerProvider<RefundState> viewModelProvider) {
    // Five of the six providers feed the constructor. RefundState is not passed to the
    // constructor; it is injected afterwards.
    RefundReasonDetailPresenter instance = new RefundReasonDetailPresenter(trackerProvider.get(), repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
    // The presenter has to exist before the state can be injected, so this step must stay after
    // construction.
    ViewInjector.injectPresenter(instance, viewModelProvider.get());
    return instance;
  }

  public static RefundReasonDetailFactory create(
      DaggerProvider<RefundTracker> trackerProvider,
      DaggerProvider<ReasonDetailViewModel> repositoryProvider,
      DaggerProvider<ResourceProvider> navigatorProvider,
      DaggerProvider<SelvoDorService> analyticsProvider,
      DaggerProvider<SchedulerProvider> errorHandlerProvider,
      DaggerProvider<RefundState> viewModelProvider) {
    return new RefundReasonDetailFactory(trackerProvider, repositoryProvider, navigatorProvider, analyticsProvider, errorHandlerProvider, viewModelProvider);
  }

  @Override
  public RefundReasonDetailPresenter get() {
    return newInstance(trackerProvider, repositoryProvider, navigatorProvider, analyticsProvider, errorHandlerProvider, viewModelProvider);
  }
}
