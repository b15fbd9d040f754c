/*
 * Sends analytics for the collect-at-station flow. Each of the three show methods builds one
 * AnalyticsEvent under the category "Collect at Station" and passes it to the tracker. onReady
 * records a screen view named collect_at_station. No method touches a view, and the tracker is the
 * only state.
 */
package telrilio;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class TelriLioPresenter implements TelriLioView{
    private AnalyticsTracker tracker;

    public TelriLioPresenter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void showCollectButton() {
        // Category, action and label are fixed strings, so every tap sends an identical event.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Click Collect from this station")
                .label("Button to collect from this station")
                .build();

        tracker.track(event);
    }

    @Override
    public void showStationSelected(String station) {
        // The station is appended to the label as is; a null station yields the label "Selection
        // of Collect at station: null".
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Tap on collect at station in search drop down")
                .label("Selection of Collect at station: " + station)
                .build();

        tracker.track(event);
    }

    @Override
    public void showFromStationField() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Collect at Station")
                .action("Tap on collect from station field")
                .label("Field to edit collect from station")
                .build();

        tracker.track(event);
    }

    @Override
    public void onReady() {
        final ScreenViewEvent event = ScreenViewEvent.builder()
                .screenName("collect_at_station")
                .build();
        // Goes through trackScreenView with a ScreenViewEvent, unlike the three click events,
        // which use track.
        tracker.trackScreenView(event);
    }
}
