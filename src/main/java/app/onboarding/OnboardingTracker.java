/*
 * Reports onboarding to analytics. Skipping sends one fixed event, and each page sends a screen
 * view whose name carries the page index.
 */
package app.onboarding;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class OnboardingTracker implements OnboardingActions {

  private final AnalyticsTracker tracker;

  public OnboardingTracker(AnalyticsTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void trackSkip() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("On boarding")
        .action("Skip on boarding")
        .label("Button to skip on boarding")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void trackPage(int index) {
    // The index is appended unchanged, so index 2 yields "on_boarding_screen_2". There is no range
    // check, so a negative index gives a name such as "on_boarding_screen_-1".
    ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
        .screenName("on_boarding_screen_" + index)
        .build();

    tracker.trackScreenView(screenViewEvent);
  }
}
