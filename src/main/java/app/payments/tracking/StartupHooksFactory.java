/*
 * Dagger factory that produces a new PaymentCardTracker on each get(), built from two providers:
 * one for the AnalyticsTracker and one for the feedback client. Both providers are resolved on
 * every call, in that order, and nothing is cached.
 */
package app.payments.tracking;

import app.analytics6.AnalyticsTracker;
import app.feedback.ApptentiveClient;

public final class StartupHooksFactory implements dagger.internal.Factory<PaymentCardTracker> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<ApptentiveClient> settingsProvider;

  public StartupHooksFactory(javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ApptentiveClient> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StartupHooksFactory create(javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<ApptentiveClient> settingsProvider) {
    return new StartupHooksFactory(analyticsProvider, settingsProvider);
  }

  public static  PaymentCardTracker provideInstance(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,javax.inject.Provider<ApptentiveClient> settingsProvider) {
    // The argument order matches the PaymentCardTracker constructor: analytics first, then the
    // client from settingsProvider.
    return new PaymentCardTracker(analyticsProvider.get(), settingsProvider.get());
  }

  @Override
  public  PaymentCardTracker get() {
    return provideInstance(analyticsProvider, settingsProvider);
  }
}
