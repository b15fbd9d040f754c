/*
 * Dagger factory that supplies the Context of the fragment wrapped by ViewModule. get() delegates
 * through the static proxy, and the context is read from the fragment on each call rather than
 * cached.
 */
package di.favourites;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ViewModule module;

  public ProvideContextFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ProvideContextFactory create(ViewModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ViewModule instance) {
    return provideContext(instance);
  }

  public static Context provideContext(ViewModule instance) {
    // A null context becomes a NullPointerException with this message, so injection fails at the
    // point of request rather than later at first use.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
