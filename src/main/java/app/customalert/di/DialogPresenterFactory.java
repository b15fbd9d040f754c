/*
 * Builds a GarvoriaSearchView on demand. get pulls a presenter from configProvider and passes it
 * through CustomDialogModule.providePresenter, which returns it unchanged. A null result is
 * rejected with a NullPointerException carrying Dagger's message.
 */
package app.customalert.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import garvoria.search.GarvoriaSearchPresenter;
import garvoria.search.GarvoriaSearchView;

/**
 * Supplies GarvoriaSearchView by adapting a presenter drawn from the given provider.
 */
public final class DialogPresenterFactory implements Factory<GarvoriaSearchView> {
  private final CustomDialogModule module;

  private final Provider<GarvoriaSearchPresenter> configProvider;

  public DialogPresenterFactory(
      CustomDialogModule module, Provider<GarvoriaSearchPresenter> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static DialogPresenterFactory create(
      CustomDialogModule module, Provider<GarvoriaSearchPresenter> configProvider) {
    return new DialogPresenterFactory(module, configProvider);
  }

  public static GarvoriaSearchView provideInstance(
      CustomDialogModule module, Provider<GarvoriaSearchPresenter> configProvider) {
    // configProvider.get runs on every request, so whether the presenter is shared depends on that
    // provider's own scoping.
    return proxyProvidePresenter(module, configProvider.get());
  }

  public static GarvoriaSearchView proxyProvidePresenter(
      CustomDialogModule instance, GarvoriaSearchPresenter config) {
    // Throws if the module returns null; with the shown module that happens only when the provider
    // itself yields null.
    return Preconditions.checkNotNull(
        instance.providePresenter(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaSearchView get() {
    return provideInstance(module, configProvider);
  }
}
