/*
 * Dagger factory for the Context binding. Each get call asks the module, which returns its stored
 * CollectActivity.
 */
package tickets.rail.collect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectContextFactory implements Factory<Context> {
  private final CollectActivityModule module;

  public CollectContextFactory(CollectActivityModule module) {
    this.module = module;
  }

  public static CollectContextFactory create(CollectActivityModule module) {
    return new CollectContextFactory(module);
  }

  public static Context provideInstance(CollectActivityModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(CollectActivityModule instance) {
    // A null activity field in the module makes this throw a NullPointerException with the given
    // message, instead of returning null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
