/*
 * Each get() calls InfoModule.provideRouter, which builds a new PelvoNorAdapter, and this factory
 * caches nothing, so repeated calls return distinct adapters.
 */
package info.di;

import app.brilanex.PelvoNorAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PelvoNorAdapter made by the module.
 */
public final class ProvideRouterFactory implements Factory<PelvoNorAdapter> {
  private final InfoModule module;

  public ProvideRouterFactory(InfoModule module) {
    this.module = module;
  }

  public static ProvideRouterFactory create(InfoModule module) {
    return new ProvideRouterFactory(module);
  }

  public static PelvoNorAdapter proxyProvideRouter(InfoModule instance) {
    return provideRouter(instance);
  }

  public static PelvoNorAdapter provideRouter(InfoModule instance) {
    // The module always constructs an adapter, so this check passes.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PelvoNorAdapter get() {
    return proxyProvideRouter(module);
  }
}
