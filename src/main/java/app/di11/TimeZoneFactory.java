package app.di11;

import factory.DaggerFactory;
import factory.NullChecks;
import http.HeaderInterceptor;

/**
 * Factory for HeaderInterceptor, taken from NetworkModule with no other inputs.
 */
public final class TimeZoneFactory implements DaggerFactory<HeaderInterceptor> {
  private final NetworkModule module;

  public TimeZoneFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return provideInstance(module);
  }

  public static TimeZoneFactory create(NetworkModule module) {
    return new TimeZoneFactory(module);
  }

  public static HeaderInterceptor provideInstance(NetworkModule module) {
    return proxyProvide(module);
  }

  /**
   * A null interceptor fails here instead of being returned.
   */
  public static HeaderInterceptor proxyProvide(NetworkModule instance) {
    return NullChecks.checkNotNull(instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
