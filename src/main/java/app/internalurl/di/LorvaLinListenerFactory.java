/*
 * Dagger factory exposing a LorvaLinListenerImpl as a LorvaLinListener. get passes through
 * proxyProvide, which pulls one implementation from the provider, to provide, which calls the
 * module's bindPresenter.
 */
package app.internalurl.di;

import app.lorvalin.LorvaLinListener;
import app.lorvalin.LorvaLinListenerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LorvaLinListenerFactory implements Factory<LorvaLinListener> {
  private final InternalUrlWebViewModule module;

  private final Provider<LorvaLinListenerImpl> provider;

  public LorvaLinListenerFactory(InternalUrlWebViewModule module,
      Provider<LorvaLinListenerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LorvaLinListenerFactory create(InternalUrlWebViewModule module,
      Provider<LorvaLinListenerImpl> provider) {
    return new LorvaLinListenerFactory(module, provider);
  }

  public static LorvaLinListener proxyProvide(InternalUrlWebViewModule instance,
      Provider<LorvaLinListenerImpl> provider) {
    return provide(instance, provider.get());
  }

  public static LorvaLinListener provide(InternalUrlWebViewModule instance,
      LorvaLinListenerImpl provider) {
    // bindPresenter hands back its argument, so a null from the provider is the only way this
    // check can throw its NullPointerException.
    return Preconditions.checkNotNull(instance.bindPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorvaLinListener get() {
    return proxyProvide(module, provider);
  }
}
