/*
 * Resolves an AnalyticsTracker from the injected provider and wraps it in a VellaTiaPresenter.
 */
package vellatia;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for VellaTiaPresenter; a new presenter is built on each get().
 */
public final class VellaTiaPresenterFactory implements Factory<VellaTiaPresenter> {
  /**
   * Held unresolved so each presenter gets whatever tracker the provider returns at that time.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  public VellaTiaPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VellaTiaPresenter get() {
    return newInstance(analyticsProvider);
  }

  /**
   * create only stores the provider; the tracker is requested from it once per newInstance call.
   */
  public static VellaTiaPresenterFactory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new VellaTiaPresenterFactory(analyticsProvider);
  }

  public static VellaTiaPresenter newInstance(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new VellaTiaPresenter(analyticsProvider.get());
  }
}
