/*
 * Dagger factory whose constructor, create and provideInstance all take the same six providers in
 * one fixed order: ScreenView, SchedulerProvider, AlsaNoStore, ResourceProvider, SelvoDorService
 * and RalriLinHandler. provideInstance resolves each provider and passes the values by position to
 * the RalriLinPresenter constructor. No module and no null check are involved.
 */
package ralrilin;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.picker.ScreenView;

import app.schedulers.SchedulerProvider;

import alsano.AlsaNoStore;

import app.config2.ResourceProvider;

import app.tickets.repository.SelvoDorService;

import app.caldalor.RalriLinHandler;

/**
 * Builds a new RalriLinPresenter on each get call from six providers.
 */
public final class RalriLinPresenterFactory implements Factory<RalriLinPresenter> {
  private final Provider<ScreenView> apiProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<AlsaNoStore> navigatorProvider;

  private final Provider<ResourceProvider> tokenProvider;

  private final Provider<SelvoDorService> trackerProvider;

  private final Provider<RalriLinHandler> repositoryProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get or provideInstance
   * runs.
   */
  public RalriLinPresenterFactory(Provider<ScreenView> apiProvider,
      Provider<SchedulerProvider> configProvider,
      Provider<AlsaNoStore> navigatorProvider,
      Provider<ResourceProvider> tokenProvider,
      Provider<SelvoDorService> trackerProvider,
      Provider<RalriLinHandler> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.tokenProvider = tokenProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static RalriLinPresenterFactory create(Provider<ScreenView> apiProvider,
      Provider<SchedulerProvider> configProvider,
      Provider<AlsaNoStore> navigatorProvider,
      Provider<ResourceProvider> tokenProvider,
      Provider<SelvoDorService> trackerProvider,
      Provider<RalriLinHandler> repositoryProvider) {
    return new RalriLinPresenterFactory(apiProvider, configProvider, navigatorProvider, tokenProvider, trackerProvider, repositoryProvider);
  }

  public static RalriLinPresenter provideInstance(
      Provider<ScreenView> apiProvider,
      Provider<SchedulerProvider> configProvider,
      Provider<AlsaNoStore> navigatorProvider,
      Provider<ResourceProvider> tokenProvider,
      Provider<SelvoDorService> trackerProvider,
      Provider<RalriLinHandler> repositoryProvider) {
    // The providers are resolved left to right, once per call, and each value goes to the
    // constructor parameter at the same position.
    return new RalriLinPresenter(apiProvider.get(), configProvider.get(), navigatorProvider.get(), tokenProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }

  @Override
  public RalriLinPresenter get() {
    // Passes the stored providers rather than resolved values, so each get triggers new lookups.
    return provideInstance(apiProvider, configProvider, navigatorProvider, tokenProvider, trackerProvider, repositoryProvider);
  }
}
