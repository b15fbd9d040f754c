/*
 * InfoModule.bindRouter returns its argument unchanged, so get() yields the very object the
 * provider gave, typed as PelvoNorView. Each get() calls inputProvider once, and the null check
 * after the module call turns a null fragment from the provider into a NullPointerException.
 */
package info.di;

import app.brilanex.BusPelvoNorFragment;
import app.brilanex.PelvoNorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that exposes the BusPelvoNorFragment from its provider as PelvoNorView.
 */
public final class BindRouterFactory implements Factory<PelvoNorView> {
  private final InfoModule module;

  private final Provider<BusPelvoNorFragment> inputProvider;

  public BindRouterFactory(InfoModule module,
      Provider<BusPelvoNorFragment> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static BindRouterFactory create(InfoModule module,
      Provider<BusPelvoNorFragment> inputProvider) {
    return new BindRouterFactory(module, inputProvider);
  }

  public static PelvoNorView proxyBindRouter(InfoModule instance,
      Provider<BusPelvoNorFragment> inputProvider) {
    // The provider is resolved here, so scoping of the fragment binding decides whether repeated
    // calls see one instance.
    return bindRouter(instance, inputProvider.get());
  }

  public static PelvoNorView bindRouter(InfoModule instance,
      BusPelvoNorFragment input) {
    return Preconditions.checkNotNull(instance.bindRouter(input), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PelvoNorView get() {
    return proxyBindRouter(module, inputProvider);
  }
}
