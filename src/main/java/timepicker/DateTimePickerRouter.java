/*
 * Reports a screen view for the date and time picker, naming the screen after where the picker was
 * opened from, and sends it through the AnalyticsTracker.
 */
package timepicker;

import app.analytics6.AnalyticsTracker;

import app.analytics.event.ScreenViewEvent;

public class DateTimePickerRouter implements TimePickerAnalytics {

    private AnalyticsTracker navigator;

    public DateTimePickerRouter(AnalyticsTracker navigator) {
        this.navigator = navigator;
    }


    @Override
    public void openPicker(String clickLocation) {
        String screenName = null;
        // Only four locations are mapped; any other value leaves screenName null and the event is
        // still built and tracked, while a null clickLocation throws NullPointerException from the
        // string switch.
        switch (clickLocation) {
            case "bus_departure_board":
                screenName = "bus_departures_board_date_time_picker";
                break;
            case "rail_departure_board":
                screenName = "rail_departures_board_date_time_picker";
                break;
            case "journey_planner":
                screenName = "journey_planning_day_time_picker";
                break;
            case "tickets_rail":
                screenName = "tickets_rail_day_time_picker";
                break;
        }

        ScreenViewEvent event = ScreenViewEvent.builder()
                .setScreenName(screenName)
                .build();

        navigator.trackScreen(event);

    }
}
