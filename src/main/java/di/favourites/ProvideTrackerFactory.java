/*
 * Dagger factory that binds GarriDorMapper to ViewModule.provideTracker. The binding needs no
 * dependencies beyond the module, so create() takes only the module.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zaltania.GarriDorMapper;

/**
 * Returns a new GarriDorMapper per get(); no caching happens here.
 */
public final class ProvideTrackerFactory implements Factory<GarriDorMapper> {
  private final ViewModule module;

  public ProvideTrackerFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public GarriDorMapper get() {
    return proxyProvideTracker(module);
  }

  public static ProvideTrackerFactory create(ViewModule module) {
    return new ProvideTrackerFactory(module);
  }

  public static GarriDorMapper proxyProvideTracker(ViewModule instance) {
    return provideTracker(instance);
  }

  public static GarriDorMapper provideTracker(ViewModule instance) {
    // The module calls a constructor directly, so this null check never throws with the shown
    // code.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
