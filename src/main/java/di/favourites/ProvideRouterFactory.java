/*
 * Dagger factory that supplies BusCodeMapper through ViewModule.provideRouter. That method
 * constructs a new mapper on every call, so each get() returns a separate instance unless
 * something outside this class caches it.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zaltania.BusCodeMapper;

public final class ProvideRouterFactory implements Factory<BusCodeMapper> {
  private final ViewModule module;

  public ProvideRouterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BusCodeMapper get() {
    return proxyProvideRouter(module);
  }

  public static ProvideRouterFactory create(ViewModule module) {
    return new ProvideRouterFactory(module);
  }

  public static BusCodeMapper proxyProvideRouter(ViewModule instance) {
    return provideRouter(instance);
  }

  public static BusCodeMapper provideRouter(ViewModule instance) {
    // A newly constructed object is never null, so with the shown module this check does not fire.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
