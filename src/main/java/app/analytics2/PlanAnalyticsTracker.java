/*
 * Turns each planning-screen callback into one or two fixed analytics records and hands them to a
 * single AnalyticsTracker. Screen-view methods build a ScreenViewEvent that carries only a screen
 * name. Action methods build an AnalyticsEvent with category, action and label strings. No state
 * is kept besides the tracker, so the calls can come in any order, and onReady records the
 * dashboard screen.
 */
package app.analytics2;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class PlanAnalyticsTracker implements PlanAnalyticsEvents {

    /**
     * Receives every record built here. It is set once in the constructor and never null-checked,
     * so a null tracker fails on the first track call.
     */
    private AnalyticsTracker tracker;

    public PlanAnalyticsTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Only method that records both kinds: the screen view is sent first, then the tap event, so
     * both reach the tracker in that order on every call.
     */
    @Override
    public void trackNearbyMapOpened() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("bus_stops_rail_stations_near_me")
                .build();
        tracker.trackScreenView(screenEvent);

        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Tap to open near by stops and stations map full view")
                .label("Button to open full view of the map with nearby bus stops and rail stations")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Records a screen view only; no event goes with the rename screen, unlike when the map is
     * opened.
     */
    @Override
    public void trackRenameRailStation() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("rename_rail_station")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    /**
     * Shares its category string with trackSetHomeTapped and trackPlanFavouriteJourneyTapped, so
     * reports can group the quick-plan actions together.
     */
    @Override
    public void trackAddQuickPlanLocation() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Quick Plan - Favourite Places")
                .action("Add new location")
                .label("Button to add a new location to quick plan section")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackRecentJourneysTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Recent Journeys")
                .label("Quick access to recent journeys searched previously")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackRenameBusStop() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("rename_bus_stop")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    /**
     * The only event here under the bus route details category, although the label says it is
     * fired from the plan section.
     */
    @Override
    public void trackBusRouteLinkTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Bus Route Details")
                .action("Quick link to bus route")
                .label("Button to quickly link to a bus route from the plan section")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackMarketingBannerView() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("marketing_banner_details_view")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    /**
     * Pin taps send only an event. This method and trackRailStationPinTapped differ only in their
     * action and label wording.
     */
    @Override
    public void trackBusStopPinTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Tap on a bus stop pin on the map")
                .label("Bus stop icon on the stops and stations near me map that users tap to get to bus departures board")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Closing sends only an event, while opening also sends a screen view, so open and close are
     * not symmetric in the reports.
     */
    @Override
    public void trackNearbyMapClosed() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Tap to close near by stops and stations map full view")
                .label("Button to close full view of the map with nearby bus stops and rail stations")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackRailStationPinTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Journey Planning")
                .action("Tap on a rail station pin on the map")
                .label("Rail station icon on the stops and stations near me map that users tap to get to rail departures board")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Records a screen view under a fixed name; no event is sent.
     */
    @Override
    public void trackNexusAlphaDetailsView() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("nexus_alpha_details_view")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    /**
     * Shares its category with trackBusDeparturesLinkTapped; only the action and label strings
     * tell rail from bus.
     */
    @Override
    public void trackRailDeparturesLinkTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Saved Stops & Stations")
                .action("Quick link to rail station departures board")
                .label("Button to quickly link to a rail station departures board")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackSetHomeTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Quick Plan - Favourite Places")
                .action("Tap on 'Set Home'")
                .label("Button to set 'Home' that is presented to users by default when they first open the app")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Implements the ready callback by recording the dashboard screen view. It sends no event, and
     * each call records another view.
     */
    @Override
    public void onReady() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("journey_planning_dashboard")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    @Override
    public void trackBusDeparturesLinkTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Saved Stops & Stations")
                .action("Quick link to bus stop departures board")
                .label("Button to quickly link to a bus stop departures board")
                .build();
        tracker.trackEvent(event);
    }

    /**
     * Follows the same single screen-view pattern as the rename screens, as do the two methods
     * below it.
     */
    @Override
    public void trackReorderStopsView() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("reorder_bus_stops_and_rail_stations")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    /**
     * All fields are constant strings, so which saved place was chosen is not recorded.
     */
    @Override
    public void trackPlanFavouriteJourneyTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Quick Plan - Favourite Places")
                .action("Plan journey using favourite place")
                .label("Button to plan a journey to one of the favourite places that users have previously saved")
                .build();
        tracker.trackEvent(event);
    }

    @Override
    public void trackReorderCustomPlacesView() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("reorder_custom_places")
                .build();
        tracker.trackScreenView(screenEvent);
    }

    @Override
    public void trackSearchPlaceNearMeMapView() {
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName("search_place_on_near_me_map")
                .build();
        tracker.trackScreenView(screenEvent);
    }

}
