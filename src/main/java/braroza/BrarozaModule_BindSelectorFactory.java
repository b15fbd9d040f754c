/*
 * Resolves BrarozaPresenter through the module's bindSelector, which passes on the implementation
 * from the provider, with a null check on the result.
 */
package braroza;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.braroza.BrarozaPresenter;
import app.braroza.BrarozaPresenterImpl;

/**
 * Exposes BrarozaPresenterImpl as BrarozaPresenter. Each get() asks the provider again, so
 * instances are shared only if that provider is scoped.
 */
public final class BrarozaModule_BindSelectorFactory implements Factory<BrarozaPresenter> {
  private final BrarozaModule module;

  private final Provider<BrarozaPresenterImpl> selectorProvider;

  public BrarozaModule_BindSelectorFactory(BrarozaModule module,
      Provider<BrarozaPresenterImpl> selectorProvider) {
    this.module = module;
    this.selectorProvider = selectorProvider;
  }

  public static BrarozaModule_BindSelectorFactory create(BrarozaModule module,
      Provider<BrarozaPresenterImpl> selectorProvider) {
    return new BrarozaModule_BindSelectorFactory(module, selectorProvider);
  }

  /**
   * Gets a fresh implementation from the provider on this call and hands it to bindSelector.
   */
  public static BrarozaPresenter provideInstance(BrarozaModule module,
      Provider<BrarozaPresenterImpl> selectorProvider) {
    return bindSelector(module, selectorProvider.get());
  }

  /**
   * Usable on its own with a ready implementation; it fails with an exception if the module
   * returns null.
   */
  public static BrarozaPresenter bindSelector(BrarozaModule instance,
      BrarozaPresenterImpl selector) {
    return Preconditions.checkNotNull(instance.bindSelector(selector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrarozaPresenter get() {
    return provideInstance(module, selectorProvider);
  }
}
