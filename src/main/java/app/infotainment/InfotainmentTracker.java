/*
 * Turns two infotainment actions into analytics calls on the injected AnalyticsTracker. The
 * landing page goes out as a screen view, and the launch button goes out as an event with
 * category, action and label. onReady sends nothing to the tracker and only writes a verbose local
 * log line.
 */
package app.infotainment;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.log.Logger2;

/**
 * Reports infotainment screens and launches; onReady only logs locally.
 */
public class InfotainmentTracker implements InfotainmentActions {

  /**
   * Set once by the constructor, and every tracking call goes through it.
   */
  private AnalyticsTracker tracker;

  public InfotainmentTracker(AnalyticsTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void trackLandingPage() {
    ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
        .screenName("infotainment_screen_landing_page_logged_in")
        .build();

    // Screen views go through trackScreenView, which is separate from trackEvent, the method used
    // for button events.
    tracker.trackScreenView(screenViewEvent);
  }

  @Override
  public void trackLaunchInfotainment() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Infotainment")
        .action("Launch infotainment")
        .label("Button that launches infotainment (GoMedia web views)")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void onReady() {
    Logger2.tag("TvAnalyticsImpl").verbose("trackScreen: ");
  }
}
