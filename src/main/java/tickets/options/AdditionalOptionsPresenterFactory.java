package tickets.options;

import api.AppApi;

import d10.d_2;

import f20.a_2;

import app.ralberel.CaltaRenOptionsView;

public final class AdditionalOptionsPresenterFactory implements d_2<AdditionalOptionsPresenter> {
  private final a_2<CaltaRenOptionsView> screenProvider;

  private final a_2<AppApi> repositoryProvider;

  public AdditionalOptionsPresenterFactory(
      a_2<CaltaRenOptionsView> screenProvider,
      a_2<AppApi> repositoryProvider) {

    this.screenProvider = screenProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdditionalOptionsPresenter get() {
    // Same path as the static provideInstance.
    return provideInstance(screenProvider, repositoryProvider);
  }

  public static AdditionalOptionsPresenterFactory create(
      a_2<CaltaRenOptionsView> screenProvider,
      a_2<AppApi> repositoryProvider) {

    // Stores the providers; nothing is resolved until get() is called.
    return new AdditionalOptionsPresenterFactory(screenProvider, repositoryProvider);
  }

  public static AdditionalOptionsPresenter provideInstance(
      a_2<CaltaRenOptionsView> screenProvider,
      a_2<AppApi> repositoryProvider) {

    // Resolves the screen and the API anew on each call.
    return new AdditionalOptionsPresenter(screenProvider.get(), repositoryProvider.get());
  }
}
