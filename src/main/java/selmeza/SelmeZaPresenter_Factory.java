/*
 * Builds a SelmeZaPresenter on each get() from the tracker its provider returns.
 */
package selmeza;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

/**
 * Builds a SelmeZaPresenter by asking the provider for its tracker.
 */
public final class SelmeZaPresenter_Factory implements Factory<SelmeZaPresenter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SelmeZaPresenter_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static SelmeZaPresenter_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new SelmeZaPresenter_Factory(analyticsProvider);
  }

  /**
   * Reads the provider once per call, so separate presenters share a tracker only if that provider
   * returns the same one.
   */
  public static SelmeZaPresenter newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    return new SelmeZaPresenter(analyticsProvider.get());
  }

  @Override
  public SelmeZaPresenter get() {
    return newInstance(analyticsProvider);
  }
}
