package app.payments.tracking;

import app.analytics.AnalyticsTracker;
import app.feedback.ApptentiveClient;

/**
 * Dagger-style factory; every get() call builds a new PaymentCardTracker, with no caching.
 */
public final class StartupHooksFactory implements d10.d_2<PaymentCardTracker> {
  private final f20.a_2<AnalyticsTracker> analyticsProvider;

  private final f20.a_2<ApptentiveClient> settingsProvider;

  public StartupHooksFactory(f20.a_2<AnalyticsTracker> analyticsProvider,
      f20.a_2<ApptentiveClient> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StartupHooksFactory create(f20.a_2<AnalyticsTracker> analyticsProvider,
      f20.a_2<ApptentiveClient> settingsProvider) {
    return new StartupHooksFactory(analyticsProvider, settingsProvider);
  }

  public static  PaymentCardTracker provideInstance(
      f20.a_2<AnalyticsTracker> analyticsProvider,f20.a_2<ApptentiveClient> settingsProvider) {
    // Both providers are resolved on each call, so each tracker gets whatever instances the
    // providers hand out at that moment.
    return new PaymentCardTracker(analyticsProvider.get(), settingsProvider.get());
  }

  @Override
  public  PaymentCardTracker get() {
    return provideInstance(analyticsProvider, settingsProvider);
  }
}
