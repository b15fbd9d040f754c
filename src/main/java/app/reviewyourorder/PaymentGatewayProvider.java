/*
 * Dagger factory whose get builds a LorsaRixView in two steps. It first pulls a
 * SeatReservationAnalytics from the injected Provider, then hands it to the module's
 * provideSeatReservationAnalytics and rejects a null result. The static create, provideInstance
 * and proxy methods let callers run each step without holding a factory instance.
 */
package app.reviewyourorder;

import app.almelia.SeatReservationAnalytics;
import app.almelia.LorsaRixView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a LorsaRixView from the module using SeatReservationAnalytics.
 */
public final class PaymentGatewayProvider implements Factory<LorsaRixView> {
  private final ReviewYourOrderModule module;

  private final Provider<SeatReservationAnalytics> seatReservationAnalyticsProvider;

  public PaymentGatewayProvider(ReviewYourOrderModule module,
      Provider<SeatReservationAnalytics> seatReservationAnalyticsProvider) {
    this.module = module;
    this.seatReservationAnalyticsProvider = seatReservationAnalyticsProvider;
  }

  public static PaymentGatewayProvider create(ReviewYourOrderModule module,
      Provider<SeatReservationAnalytics> seatReservationAnalyticsProvider) {
    return new PaymentGatewayProvider(module, seatReservationAnalyticsProvider);
  }

  public static LorsaRixView provideInstance(ReviewYourOrderModule module,
      Provider<SeatReservationAnalytics> seatReservationAnalyticsProvider) {
    // The Provider is asked again on every call, so whether the same analytics object is reused
    // depends on how that Provider is scoped.
    return proxyProvidePaymentGateway(module, seatReservationAnalyticsProvider.get());
  }

  public static LorsaRixView proxyProvidePaymentGateway(ReviewYourOrderModule instance,
      SeatReservationAnalytics seatReservationAnalytics) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideSeatReservationAnalytics(seatReservationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorsaRixView get() {
    return provideInstance(module, seatReservationAnalyticsProvider);
  }
}
