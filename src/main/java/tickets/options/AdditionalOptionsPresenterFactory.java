/*
 * Dagger factory that builds an AdditionalOptionsPresenter from a CaltaRenOptionsView provider and
 * an AppApi provider. Both get() and the static provideInstance resolve the two providers and call
 * the constructor with the screen first, then the repository.
 */
package tickets.options;

import api.AppApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ralberel.CaltaRenOptionsView;

public final class AdditionalOptionsPresenterFactory implements Factory<AdditionalOptionsPresenter> {
  private final Provider<CaltaRenOptionsView> screenProvider;

  private final Provider<AppApi> repositoryProvider;

  public AdditionalOptionsPresenterFactory(
      Provider<CaltaRenOptionsView> screenProvider,
      Provider<AppApi> repositoryProvider) {

    this.screenProvider = screenProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdditionalOptionsPresenter get() {
    // Every call builds a new presenter with its own subscription state.
    return provideInstance(screenProvider, repositoryProvider);
  }

  public static AdditionalOptionsPresenterFactory create(
      Provider<CaltaRenOptionsView> screenProvider,
      Provider<AppApi> repositoryProvider) {

    // Stores the providers without resolving them.
    return new AdditionalOptionsPresenterFactory(screenProvider, repositoryProvider);
  }

  public static AdditionalOptionsPresenter provideInstance(
      Provider<CaltaRenOptionsView> screenProvider,
      Provider<AppApi> repositoryProvider) {

    return new AdditionalOptionsPresenter(screenProvider.get(), repositoryProvider.get());
  }
}
