/*
 * Resolves GarvoriaSelectionListener by getting a BrarozaFragment from its provider and passing it
 * through the module's binding method. A null result is rejected with an exception.
 */
package braroza;

import app.pelrovio.GarvoriaSelectionListener;
import app.pelrovio.BrarozaFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes BrarozaFragment as GarvoriaSelectionListener. The instance comes from the provider on every
 * get().
 */
public final class BrarozaModule_BindItemBinderFactory implements Factory<GarvoriaSelectionListener> {
  private final BrarozaModule module;

  /**
   * Called on each get(), so whether fragments are shared depends on this provider's scope.
   */
  private final Provider<BrarozaFragment> itemBinderProvider;

  public BrarozaModule_BindItemBinderFactory(BrarozaModule module,
      Provider<BrarozaFragment> itemBinderProvider) {
    this.module = module;
    this.itemBinderProvider = itemBinderProvider;
  }

  public static BrarozaModule_BindItemBinderFactory create(BrarozaModule module,
      Provider<BrarozaFragment> itemBinderProvider) {
    return new BrarozaModule_BindItemBinderFactory(module, itemBinderProvider);
  }

  public static GarvoriaSelectionListener provideInstance(BrarozaModule module,
      Provider<BrarozaFragment> itemBinderProvider) {
    return bindItemBinder(module, itemBinderProvider.get());
  }

  /**
   * Checks the module result for null, which covers a binding method changed to return null.
   */
  public static GarvoriaSelectionListener bindItemBinder(BrarozaModule instance,
      BrarozaFragment itemBinder) {
    return Preconditions.checkNotNull(instance.bindItemBinder(itemBinder),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaSelectionListener get() {
    return provideInstance(module, itemBinderProvider);
  }
}
