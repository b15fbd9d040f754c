/*
 * Dagger factory that supplies the GarriDorView. ViewModule answers with the very fragment passed
 * to its constructor, so everything injected with GarriDorView talks to that fragment.
 */
package di.favourites;

import garridor.GarriDorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<GarriDorView> {
  private final ViewModule module;

  public ProvideViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public GarriDorView get() {
    return proxyProvideView(module);
  }

  public static ProvideViewFactory create(ViewModule module) {
    return new ProvideViewFactory(module);
  }

  public static GarriDorView proxyProvideView(ViewModule instance) {
    return provideView(instance);
  }

  public static GarriDorView provideView(ViewModule instance) {
    // Throws a NullPointerException with this message if the module was created with a null
    // fragment.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
