/*
 * Declares the analytics calls for the journey-planning screens, one no-argument method per user
 * action or screen shown, and extends AnalyticsReadyListener to add its ready callback.
 */
package app.analytics2;

import app.analytics5.AnalyticsReadyListener;

/**
 * Each implementation decides per method whether to record a screen view, an event, or both.
 */
public interface PlanAnalyticsEvents extends AnalyticsReadyListener {

    void trackNearbyMapOpened();

    void trackRenameRailStation();

    void trackAddQuickPlanLocation();

    void trackRecentJourneysTapped();

    void trackRenameBusStop();

    void trackBusRouteLinkTapped();

    void trackMarketingBannerView();

    void trackBusStopPinTapped();

    void trackNearbyMapClosed();

    void trackRailStationPinTapped();

    void trackNexusAlphaDetailsView();

    void trackRailDeparturesLinkTapped();

    void trackSetHomeTapped();

    void trackBusDeparturesLinkTapped();

    void trackReorderStopsView();

    void trackPlanFavouriteJourneyTapped();

    void trackReorderCustomPlacesView();

    void trackSearchPlaceNearMeMapView();

}
