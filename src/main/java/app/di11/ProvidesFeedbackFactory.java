/*
 * Offers only a static create that hands an AnalyticsTracker and an ApptentiveClient to
 * AppModule.provideFeedbackAnalytics and returns the RegistrationAnalytics result.
 */
package app.di11;

import app.feedback.ApptentiveClient;
import app.registration.RegistrationAnalytics;
import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFeedbackFactory implements Factory<RegistrationAnalytics> {
  /**
   * Returns the provided RegistrationAnalytics itself rather than a factory instance, and a null
   * module result throws NullPointerException.
   */
  public static RegistrationAnalytics create(AppModule module, AnalyticsTracker tracker, ApptentiveClient apptentiveClient) {
    return Preconditions.checkNotNull(module.provideFeedbackAnalytics(tracker, apptentiveClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegistrationAnalytics get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
