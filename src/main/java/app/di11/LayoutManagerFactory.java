/*
 * Supplies a RecyclerView.LayoutManager by calling ActivityModule.createLayoutManager on every
 * get(). This factory does not cache, so whether callers receive separate managers depends on that
 * module method. The static provideLayoutManager lets other code obtain one with only a module and
 * no factory instance.
 */
package app.di11;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final ActivityModule module;
  public LayoutManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(module);
  }

  public static LayoutManagerFactory create(ActivityModule module) {
    return new LayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(ActivityModule instance) {
    return provideLayoutManagerChecked(instance);
  }

  public static RecyclerView.LayoutManager provideLayoutManagerChecked(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
