/*
 * Wraps BrarozaModule.provideAdapter as a factory and rejects a null adapter.
 */
package braroza;

import app.pelrovio.GarvoriaAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new GarvoriaAdapter on each get(), so separate injections do not share an adapter.
 */
public final class BrarozaModule_ProvideAdapterFactory implements Factory<GarvoriaAdapter> {
  private final BrarozaModule module;

  public BrarozaModule_ProvideAdapterFactory(BrarozaModule module) {
    this.module = module;
  }

  public static BrarozaModule_ProvideAdapterFactory create(BrarozaModule module) {
    return new BrarozaModule_ProvideAdapterFactory(module);
  }

  /**
   * Delegates straight to provideAdapter; the module needs no other input.
   */
  public static GarvoriaAdapter provideInstance(BrarozaModule module) {
    return provideAdapter(module);
  }

  /**
   * The null check fails fast if the module's method is ever changed to return null.
   */
  public static GarvoriaAdapter provideAdapter(BrarozaModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaAdapter get() {
    return provideInstance(module);
  }
}
