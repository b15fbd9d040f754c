/*
 * Dagger factory that exposes the module's activity as the LoadingView. Each get call goes through
 * provideInstance, then proxyProvideActivityHost, and then asks the module.
 */
package tickets.rail.collect;

import app.tickets.loading.LoadingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectActivityHostFactory implements Factory<LoadingView> {
  private final CollectActivityModule module;

  public CollectActivityHostFactory(CollectActivityModule module) {
    this.module = module;
  }

  public static CollectActivityHostFactory create(CollectActivityModule module) {
    return new CollectActivityHostFactory(module);
  }

  public static LoadingView provideInstance(CollectActivityModule module) {
    return proxyProvideActivityHost(module);
  }

  public static LoadingView proxyProvideActivityHost(CollectActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module's activity field
    // is null.
    return Preconditions.checkNotNull(instance.provideActivityHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoadingView get() {
    return provideInstance(module);
  }
}
