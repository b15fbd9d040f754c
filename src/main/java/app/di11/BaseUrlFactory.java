/*
 * Dagger factory for the String that NetworkModule.provideAppVersion returns. It needs no
 * providers, only the module, and each get() calls that method again.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static BaseUrlFactory create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  public static String provideInstance(NetworkModule module) {
    return proxyProvide(module);
  }

  public static String proxyProvide(NetworkModule instance) {
    // A null from provideAppVersion throws a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
