/*
 * Wraps BrarozaModule.provideLayoutManager as a factory. Each get() builds a new
 * LinearLayoutManager and checks that it is not null.
 */
package braroza;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module, because the manager needs no dependency beyond the module's activity.
 */
public final class BrarozaModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final BrarozaModule module;

  public BrarozaModule_ProvideLayoutManagerFactory(BrarozaModule module) {
    this.module = module;
  }

  public static BrarozaModule_ProvideLayoutManagerFactory create(BrarozaModule module) {
    return new BrarozaModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideInstance(BrarozaModule module) {
    return provideLayoutManager(module);
  }

  /**
   * Throws with the stated message if the module yields null.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(BrarozaModule instance) {
    return Preconditions.checkNotNull(instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }
}
