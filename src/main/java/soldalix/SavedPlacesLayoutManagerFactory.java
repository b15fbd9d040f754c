/*
 * Supplies the RecyclerView.LayoutManager built by SavedPlacesModule.provideLayoutManager, which
 * creates a new four-column vertical GridLayoutManager on the activity each time. Because a
 * LayoutManager can be attached to only one RecyclerView, a fresh instance per get() lets each
 * list receive its own.
 */
package soldalix;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final SavedPlacesModule module;

  public SavedPlacesLayoutManagerFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideFromModule(module);
  }

  public static SavedPlacesLayoutManagerFactory create(SavedPlacesModule module) {
    return new SavedPlacesLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager provideFromModule(SavedPlacesModule instance) {
    return provideInstance(instance);
  }

  public static RecyclerView.LayoutManager provideInstance(SavedPlacesModule instance) {
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
