/*
 * Dagger factory producing a WelviDexView from the module's providesAnalytics, fed a
 * CalreNiaAnalytics taken from the provider. get, proxyProvide and provide form one chain, and the
 * provider is queried once per get.
 */
package app.calrenia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welvidex.ui2.WelviDexView;
import welvidex.ui2.CalreNiaAnalytics;
import javax.inject.Provider;

public final class WelviDexViewFactory implements Factory<WelviDexView> {
  private final CalreNiaModule module;

  private final Provider<CalreNiaAnalytics> provider;

  public WelviDexViewFactory(CalreNiaModule module, Provider<CalreNiaAnalytics> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static WelviDexViewFactory create(CalreNiaModule module,
      Provider<CalreNiaAnalytics> provider) {
    return new WelviDexViewFactory(module, provider);
  }

  public static WelviDexView proxyProvide(CalreNiaModule instance,
      Provider<CalreNiaAnalytics> provider) {
    return provide(instance, provider.get());
  }

  public static WelviDexView provide(CalreNiaModule instance, CalreNiaAnalytics provider) {
    // A null from providesAnalytics is rejected with a NullPointerException carrying this message,
    // so callers of get never receive null.
    return Preconditions.checkNotNull(instance.providesAnalytics(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WelviDexView get() {
    return proxyProvide(module, provider);
  }
}
