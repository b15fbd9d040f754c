/*
 * Dagger factory that builds a TicketHomeView on each get call. It pulls a ReviewOrderAnalytics
 * from the injected Provider, passes it to the module's provideAnalytics and rejects a null
 * result. The static methods expose the same chain without an instance.
 */
package app.reviewyourorder;

import app.reviewyourorder2.ReviewOrderAnalytics;
import app.reviewyourorder2.TicketHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentRepositoryProvider implements Factory<TicketHomeView> {
  private final ReviewYourOrderModule module;

  private final Provider<ReviewOrderAnalytics> analyticsProvider;

  public PaymentRepositoryProvider(ReviewYourOrderModule module,
      Provider<ReviewOrderAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static PaymentRepositoryProvider create(ReviewYourOrderModule module,
      Provider<ReviewOrderAnalytics> analyticsProvider) {
    return new PaymentRepositoryProvider(module, analyticsProvider);
  }

  public static TicketHomeView provideInstance(ReviewYourOrderModule module,
      Provider<ReviewOrderAnalytics> analyticsProvider) {
    // The analytics object is fetched on every call rather than once at construction.
    return proxyProvidePaymentRepository(module, analyticsProvider.get());
  }

  public static TicketHomeView proxyProvidePaymentRepository(ReviewYourOrderModule instance,
      ReviewOrderAnalytics analytics) {
    // A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketHomeView get() {
    return provideInstance(module, analyticsProvider);
  }
}
