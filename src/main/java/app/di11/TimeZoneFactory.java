/*
 * Dagger factory for an OkHttp Interceptor taken from NetworkModule.provideHeaderInterceptor,
 * which needs no inputs, so only the module is held. Every get() calls the module again, and a
 * null return throws a NullPointerException.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class TimeZoneFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public TimeZoneFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static TimeZoneFactory create(NetworkModule module) {
    return new TimeZoneFactory(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvide(module);
  }

  public static Interceptor proxyProvide(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
