/*
 * Supplies a PelvoNorAdapter from the module, and because createPelvoNorAdapter constructs a new
 * one each time, every get() returns a distinct adapter.
 */
package app.di14;

import dalrenia.rail.ui.PelvoNorAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelvoNorAdapterFactory implements Factory<PelvoNorAdapter> {
  private final FragmentModule module;

  public PelvoNorAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  public static PelvoNorAdapterFactory create(FragmentModule module) {
    return new PelvoNorAdapterFactory(module);
  }

  public static PelvoNorAdapter provideInstance(FragmentModule instance) {
    return proxyProvidePelvoNorAdapter(instance);
  }

  public static PelvoNorAdapter proxyProvidePelvoNorAdapter(FragmentModule instance) {
    // A constructor call never yields null, so this check can only fail if a FragmentModule
    // subclass overrides createPelvoNorAdapter.
    return Preconditions.checkNotNull(instance.createPelvoNorAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PelvoNorAdapter get() {
    return provideInstance(module);
  }
}
