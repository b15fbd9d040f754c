/*
 * Dagger factory that yields a CalreNiaView by handing a CalreNiaPresenter to the module's
 * providesPresenter. get goes through proxyProvide, which asks the provider for a presenter on
 * every call, then through provide, which performs the module call.
 */
package app.calrenia.di;

import app.compare.CalreNiaPresenter;
import app.compare.CalreNiaView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalreNiaViewFactory implements Factory<CalreNiaView> {
  private final CalreNiaModule module;

  private final Provider<CalreNiaPresenter> provider;

  public CalreNiaViewFactory(CalreNiaModule module,
      Provider<CalreNiaPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CalreNiaViewFactory create(CalreNiaModule module,
      Provider<CalreNiaPresenter> provider) {
    return new CalreNiaViewFactory(module, provider);
  }

  public static CalreNiaView proxyProvide(CalreNiaModule instance,
      Provider<CalreNiaPresenter> provider) {
    return provide(instance, provider.get());
  }

  public static CalreNiaView provide(CalreNiaModule instance, CalreNiaPresenter provider) {
    // The module's result is passed on unchanged, and a null becomes a NullPointerException with
    // this message here rather than surfacing later in the graph.
    return Preconditions.checkNotNull(instance.providesPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalreNiaView get() {
    return proxyProvide(module, provider);
  }
}
