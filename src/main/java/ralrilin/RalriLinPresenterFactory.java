package ralrilin;

import app.searchlocations.di.DaggerFactory;

import inject.DaggerProvider;

import app.analytics.picker.ScreenView;

import app.schedulers.SchedulerProvider;

import alsano.AlsaNoStore;

import app.config2.ResourceProvider;

import app.tickets.repository.SelvoDorService;

import app.caldalor.RalriLinHandler;

/**
 * Builds a new RalriLinPresenter on each get call from six providers.
 */
public final class RalriLinPresenterFactory implements DaggerFactory<RalriLinPresenter> {
  private final DaggerProvider<ScreenView> apiProvider;

  private final DaggerProvider<SchedulerProvider> configProvider;

  private final DaggerProvider<AlsaNoStore> navigatorProvider;

  private final DaggerProvider<ResourceProvider> tokenProvider;

  private final DaggerProvider<SelvoDorService> trackerProvider;

  private final DaggerProvider<RalriLinHandler> repositoryProvider;

  public RalriLinPresenterFactory(DaggerProvider<ScreenView> apiProvider,
      DaggerProvider<SchedulerProvider> configProvider,
      DaggerProvider<AlsaNoStore> navigatorProvider,
      DaggerProvider<ResourceProvider> tokenProvider,
      DaggerProvider<SelvoDorService> trackerProvider,
      DaggerProvider<RalriLinHandler> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.tokenProvider = tokenProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RalriLinPresenterFactory create(DaggerProvider<ScreenView> apiProvider,
      DaggerProvider<SchedulerProvider> configProvider,
      DaggerProvider<AlsaNoStore> navigatorProvider,
      DaggerProvider<ResourceProvider> tokenProvider,
      DaggerProvider<SelvoDorService> trackerProvider,
      DaggerProvider<RalriLinHandler> repositoryProvider) {
    return new RalriLinPresenterFactory(apiProvider, configProvider, navigatorProvider, tokenProvider, trackerProvider, repositoryProvider);
  }

  public static RalriLinPresenter provideInstance(
      DaggerProvider<ScreenView> apiProvider,
      DaggerProvider<SchedulerProvider> configProvider,
      DaggerProvider<AlsaNoStore> navigatorProvider,
      DaggerProvider<ResourceProvider> tokenProvider,
      DaggerProvider<SelvoDorService> trackerProvider,
      DaggerProvider<RalriLinHandler> repositoryProvider) {
    // Each provider is read once per instance, in the order the presenter's constructor takes its
    // arguments.
    return new RalriLinPresenter(apiProvider.get(), configProvider.get(), navigatorProvider.get(), tokenProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }

  @Override
  public RalriLinPresenter get() {
    return provideInstance(apiProvider, configProvider, navigatorProvider, tokenProvider, trackerProvider, repositoryProvider);
  }
}
