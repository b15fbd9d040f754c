/*
 * Dagger Factory that constructs a new RailCapacityPresenter on every get call from five
 * dependencies, each fetched from its provider only when get or provideInstance runs; the
 * constructor and create just store the providers.
 */
package app.journey;

import api.AppApi;

import app.pelvonor.mapper.RailServiceMapper;
import app.jalvotia.RailPelvoNorView;
import app.feedback2.FeedbackView;

import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyPresenterFactory implements Factory<RailCapacityPresenter> {
  /**
   * Supplies the RailPelvoNorView, which is the presenter's first constructor argument.
   */
  private final Provider<RailPelvoNorView> apiProvider;

  private final Provider<AppApi> sessionProvider;

  private final Provider<SchedulerProvider> repositoryProvider;

  private final Provider<RailServiceMapper> schedulerProvider;

  /**
   * Supplies the FeedbackView, passed last.
   */
  private final Provider<FeedbackView> storeProvider;

  public JourneyPresenterFactory(Provider<RailPelvoNorView> apiProvider,
      Provider<AppApi> sessionProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<RailServiceMapper> schedulerProvider,
      Provider<FeedbackView> storeProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
  }

  public static JourneyPresenterFactory create(Provider<RailPelvoNorView> apiProvider,
      Provider<AppApi> sessionProvider, Provider<SchedulerProvider> repositoryProvider,
      Provider<RailServiceMapper> schedulerProvider,
      Provider<FeedbackView> storeProvider) {
    return new JourneyPresenterFactory(apiProvider, sessionProvider, repositoryProvider, schedulerProvider, storeProvider);
  }

  public static RailCapacityPresenter provideInstance(
      Provider<RailPelvoNorView> apiProvider, Provider<AppApi> sessionProvider,
      Provider<SchedulerProvider> repositoryProvider,
      Provider<RailServiceMapper> schedulerProvider,
      Provider<FeedbackView> storeProvider) {
    // Java evaluates these get calls left to right, and the values must stay in the presenter's
    // parameter order: RailPelvoNorView, AppApi, SchedulerProvider, RailServiceMapper,
    // FeedbackView.
    return new RailCapacityPresenter(apiProvider.get(), sessionProvider.get(), repositoryProvider.get(), schedulerProvider.get(), storeProvider.get());
  }

  @Override
  public RailCapacityPresenter get() {
    // Routes through provideInstance so the instance and static paths build the presenter the same
    // way.
    return provideInstance(apiProvider, sessionProvider, repositoryProvider, schedulerProvider, storeProvider);
  }
}
