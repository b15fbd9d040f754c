/*
 * Dagger factory that builds a FaultPresenter from a repository provider and a view provider.
 */
package app.fault;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultPresenterFactory implements Factory<FaultPresenter> {
  private final Provider<FaultRepository> repositoryProvider;

  private final Provider<UploadView> viewProvider;

  public FaultPresenterFactory(Provider<FaultRepository> repositoryProvider,
      Provider<UploadView> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static FaultPresenterFactory create(Provider<FaultRepository> repositoryProvider,
      Provider<UploadView> viewProvider) {
    return new FaultPresenterFactory(repositoryProvider, viewProvider);
  }

  /**
   * Both providers are read on every call, so get returns a new presenter each time; whether the
   * repository or view is shared depends on the providers.
   */
  public static FaultPresenter createInstance(Provider<FaultRepository> repositoryProvider,
      Provider<UploadView> viewProvider) {
    return new FaultPresenter(repositoryProvider.get(), viewProvider.get());
  }

  @Override
  public FaultPresenter get() {
    return createInstance(repositoryProvider, viewProvider);
  }
}
