/*
 * A Dagger factory that builds a new RefundReasonDetailPresenter on every get. Five providers are
 * resolved and passed to the constructor in order: tracker, repository, navigator, analytics, then
 * errorHandler. The sixth, viewModelProvider, supplies a RefundState that is injected into the
 * finished presenter's members. Construction must come before member injection, because
 * injectPresenter needs an existing instance.
 */
package app.refund2;

import app.config2.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.factory.RefundTracker;
import app.inject.ViewInjector;
import app.refunds.RefundState;
import app.schedulers.SchedulerProvider;
import app.tickets.repository.SelvoDorService;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter;

public final class RefundReasonDetailFactory implements Factory<RefundReasonDetailPresenter> {
  private final Provider<RefundTracker> trackerProvider;

  private final Provider<ReasonDetailViewModel> repositoryProvider;

  /**
   * navigatorProvider supplies the ResourceProvider. The names of these fields differ from the
   * types they hold, so only their position in newInstance decides where each value goes.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  private final Provider<SelvoDorService> analyticsProvider;

  private final Provider<SchedulerProvider> errorHandlerProvider;

  private final Provider<RefundState> viewModelProvider;

  public RefundReasonDetailFactory(Provider<RefundTracker> trackerProvider,
      Provider<ReasonDetailViewModel> repositoryProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<RefundState> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each provider is resolved exactly once per call, so every presenter gets its own freshly
   * provided dependencies.
   */
  public static RefundReasonDetailPresenter newInstance(
      Provider<RefundTracker> trackerProvider,
      Provider<ReasonDetailViewModel> repositoryProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<RefundState> viewModelProvider) {
    // The argument order must match the presenter constructor's parameter order. Swapping two
    // providers of different types fails to compile, but the types here are all distinct.
    RefundReasonDetailPresenter instance = new RefundReasonDetailPresenter(trackerProvider.get(), repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
    // The RefundState is set only after construction, so the presenter's constructor cannot see it
    // yet.
    ViewInjector.injectPresenter(instance, viewModelProvider.get());
    return instance;
  }

  public static RefundReasonDetailFactory create(
      Provider<RefundTracker> trackerProvider,
      Provider<ReasonDetailViewModel> repositoryProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<SelvoDorService> analyticsProvider,
      Provider<SchedulerProvider> errorHandlerProvider,
      Provider<RefundState> viewModelProvider) {
    return new RefundReasonDetailFactory(trackerProvider, repositoryProvider, navigatorProvider, analyticsProvider, errorHandlerProvider, viewModelProvider);
  }

  @Override
  public RefundReasonDetailPresenter get() {
    // There is no caching, so two get calls return two different presenters.
    return newInstance(trackerProvider, repositoryProvider, navigatorProvider, analyticsProvider, errorHandlerProvider, viewModelProvider);
  }
}
