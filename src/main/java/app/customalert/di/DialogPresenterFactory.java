package app.customalert.di;

import d10.g_2;
import d10.d_2;
import f20.a_2;
import garvoria.search.GarvoriaSearchPresenter;
import garvoria.search.GarvoriaSearchView;

/**
 * Supplies GarvoriaSearchView by adapting a presenter drawn from the given provider.
 */
public final class DialogPresenterFactory implements d_2<GarvoriaSearchView> {
  private final CustomDialogModule module;

  private final a_2<GarvoriaSearchPresenter> configProvider;

  public DialogPresenterFactory(
      CustomDialogModule module, a_2<GarvoriaSearchPresenter> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static DialogPresenterFactory create(
      CustomDialogModule module, a_2<GarvoriaSearchPresenter> configProvider) {
    return new DialogPresenterFactory(module, configProvider);
  }

  public static GarvoriaSearchView provideInstance(
      CustomDialogModule module, a_2<GarvoriaSearchPresenter> configProvider) {
    // The presenter is fetched from the provider on every call; whether that yields a new one
    // depends on how the provider is bound.
    return proxyProvidePresenter(module, configProvider.get());
  }

  public static GarvoriaSearchView proxyProvidePresenter(
      CustomDialogModule instance, GarvoriaSearchPresenter config) {
    // A null from the module is rejected here instead of reaching the caller.
    return g_2.c(
        instance.providePresenter(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaSearchView get() {
    return provideInstance(module, configProvider);
  }
}
