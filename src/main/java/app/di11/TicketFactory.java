/*
 * get() flows through provideInstance, which reads the tracker provider on each call, to
 * proxyProvide. proxyProvide passes the tracker to NetworkModule.provideAuthAnalyticsTracker and
 * throws a NullPointerException if the module returns null.
 */
package app.di11;

import app.auth.AuthAnalyticsTracker;
import app.auth.ViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ViewContract, built by NetworkModule from an AuthAnalyticsTracker.
 */
public final class TicketFactory implements Factory<ViewContract> {
  private final NetworkModule module;

  /**
   * Read on every get(), never in the constructor.
   */
  private final Provider<AuthAnalyticsTracker> provider;

  public TicketFactory(NetworkModule module, Provider<AuthAnalyticsTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewContract get() {
    return provideInstance(module, provider);
  }

  public static TicketFactory create(NetworkModule module,
      Provider<AuthAnalyticsTracker> provider) {
    return new TicketFactory(module, provider);
  }

  public static ViewContract provideInstance(NetworkModule module,
      Provider<AuthAnalyticsTracker> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * Use this directly when an AuthAnalyticsTracker is already resolved; the module's result must
   * be non-null.
   */
  public static ViewContract proxyProvide(NetworkModule instance, AuthAnalyticsTracker ticketAuthTracker) {
    return Preconditions.checkNotNull(instance.provideAuthAnalyticsTracker(ticketAuthTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
