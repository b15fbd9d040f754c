package app.di11;

import androidx.recyclerview.widget.RecyclerView;
import d10.d_2;
import d10.g_2;

/**
 * Factory for the layout manager; each get() asks the activity module to create one, so instances
 * are not shared unless the caller caches them.
 */
public final class LayoutManagerFactory implements d_2<RecyclerView.o_2> {
  private final ActivityModule module;
  public LayoutManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.o_2 get() {
    return provideLayoutManager(module);
  }

  public static LayoutManagerFactory create(ActivityModule module) {
    return new LayoutManagerFactory(module);
  }

  public static RecyclerView.o_2 provideLayoutManager(ActivityModule instance) {
    return provideLayoutManagerChecked(instance);
  }

  public static RecyclerView.o_2 provideLayoutManagerChecked(ActivityModule instance) {
    // A null from createLayoutManager is rejected here with the message below.
    return g_2.c(instance.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
