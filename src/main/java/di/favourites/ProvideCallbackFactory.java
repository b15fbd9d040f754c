/*
 * Dagger factory that exposes the parent fragment of the wrapped GarriDorFragment as a
 * DisruptionView, looking it up again on every get().
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.disruption.DisruptionView;

public final class ProvideCallbackFactory implements Factory<DisruptionView> {
  private final ViewModule module;

  public ProvideCallbackFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public DisruptionView get() {
    return proxyProvideCallback(module);
  }

  public static ProvideCallbackFactory create(ViewModule module) {
    return new ProvideCallbackFactory(module);
  }

  public static DisruptionView proxyProvideCallback(ViewModule instance) {
    return provideCallback(instance);
  }

  public static DisruptionView provideCallback(ViewModule instance) {
    // ViewModule casts the parent, so a parent that is not a DisruptionView fails there with
    // ClassCastException, while a null parent passes the cast and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.getParentCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
