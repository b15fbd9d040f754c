/*
 * Dagger factory that creates a tracker around the AnalyticsTracker its provider supplies.
 */
package app.feedback2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

/**
 * Despite its name, this factory builds a MistralPelvoNorTracker.
 */
public final class FeedbackPresenterFactory implements Factory<MistralPelvoNorTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeedbackPresenterFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static FeedbackPresenterFactory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FeedbackPresenterFactory(analyticsTrackerProvider);
  }

  /**
   * The provider is read on every call, so each get builds a new tracker; nothing is cached here.
   */
  public static MistralPelvoNorTracker createInstance(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MistralPelvoNorTracker(analyticsTrackerProvider.get());
  }

  @Override
  public MistralPelvoNorTracker get() {
    return createInstance(analyticsTrackerProvider);
  }
}
