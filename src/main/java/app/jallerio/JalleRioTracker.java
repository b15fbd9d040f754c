/*
 * Maps train-selection actions to analytics. Each click method builds an event with the "Select
 * Train" category and sends it through trackEvent, while onReady reports the "select_ticket"
 * screen view. trackBasketError stands apart: it uses the "Review your order" category and sets no
 * label. All methods share only the injected tracker and can be called in any order.
 */
package app.jallerio;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class JalleRioTracker implements JalleRioActions {

  /**
   * Assigned once in the constructor and never null-checked, so a null tracker fails with
   * NullPointerException on the first tracking call.
   */
  private AnalyticsTracker tracker;

  public JalleRioTracker(AnalyticsTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void trackSingleTicketDetails() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Select Train")
        .action("Click to single ticket details")
        .label("Selection of single ticket details")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void trackMoreSingleTicketOptions() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Select Train")
        .action("Click to open more single ticket options")
        .label("Selection of  more single ticket options")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void onReady() {
    ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
        .screenName("select_ticket")
        .build();

    tracker.trackScreenView(screenViewEvent);
  }

  @Override
  public void trackBasketError() {
    // This event has no label, unlike every click event in this class.
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Review your order")
        .action("Review your order delete basket error occurred")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void trackDoubleSingleTicket() {
    // The double-single events follow the same pattern as the single-ticket ones and differ only
    // in their action and label text.
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Select Train")
        .action("Click to double single ticket")
        .label("Selection of double single ticket")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void trackDoubleSingleTicketDetails() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Select Train")
        .action("Click to double single ticket details")
        .label("Selection of double single ticket details")
        .build();

    tracker.trackEvent(event);
  }

  @Override
  public void trackSingleTicket() {
    AnalyticsEvent event = AnalyticsEvent.builder()
        .category("Select Train")
        .action("Click to single ticket")
        .label("Selection of single ticket")
        .build();

    tracker.trackEvent(event);
  }
}
