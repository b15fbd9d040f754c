/*
 * Supplies a SessionIdInterceptor from NetworkModule.provideSessionIdInterceptor, which takes no
 * arguments, so the factory stores only the module.
 */
package app.di11;

import app.auth.SessionIdInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCoreFactory 
    implements Factory<SessionIdInterceptor> {
  private final NetworkModule module;

  public ProvidesCoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SessionIdInterceptor get() {
    return provide(module);
  }

  public static SessionIdInterceptor proxyProvide(NetworkModule instance) {
    // A null interceptor from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideSessionIdInterceptor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesCoreFactory create(NetworkModule module) {
    return new ProvidesCoreFactory(module);
  }

  /**
   * Takes the module directly, so it can be used without creating a factory.
   */
  public static SessionIdInterceptor provide(NetworkModule instance) {
    return proxyProvide(instance);
  }
}
