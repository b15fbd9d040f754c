package app.infotainment;

import app.analytics5.AnalyticsReadyListener;

/**
 * Infotainment analytics calls plus the inherited onReady.
 */
public interface InfotainmentActions extends AnalyticsReadyListener {
  void trackLandingPage();
  void trackLaunchInfotainment();
}
