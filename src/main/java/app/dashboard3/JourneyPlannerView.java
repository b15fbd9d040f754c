/*
 * Declares the callbacks a journey planner screen receives: ticket refresh and display, empty
 * state, loading, ticket options, passenger counts and an incident panel. A nested helper fills in
 * defaulted loadIncidentFragment flags from a bit mask and then forwards the call to the given
 * view.
 */
package app.dashboard3;

import app.injection3.JourneySettingsState;
import app.stationsearch.TicketSearchStations;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import journey.stations.JourneyPointType;
import journey.stations.StationEntryMode;

public interface JourneyPlannerView {

    void refreshTickets();

    void showSelvoDor(JourneySettingsState journey, TicketSearchStations ticketSearchStations, boolean openWithAmendState);

    void showEmptyState();

    void showJourneyTickets(JourneyParams params, SelvoDorResult result);

    void hideLoading();

    void showTicketOptions(StationEntryMode stationEntryMode, JourneyPointType pointType, TicketSearchStations ticketSearchStations, boolean openWithAmendState);

    void updatePassengerCounts(int adults, int children);

    void loadIncidentFragment(String incidentMessage, final boolean addIncidentLink, final boolean disableAnimations, final boolean disableWebViewConfirmation);

    // Fills in the default arguments of loadIncidentFragment for each bit set in the mask.
    final class JourneyPlannerViewDefaults {
        /**
         * Each mask bit forces its flag to true and leaves it as passed otherwise. For example,
         * mask 6 (bits 2 and 4) sets addIncidentLink and disableAnimations but keeps
         * disableWebViewConfirmation. The message is always forwarded as given.
         */
        public static void applyDefaults(JourneyPlannerView journeyPlannerView, String incidentMessage, boolean addIncidentLink, boolean disableAnimations, boolean disableWebViewConfirmation, int mask, Object handler) {
            // A non-null handler marks a super call, which this helper rejects before it reads any
            // flag.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadIncidentFragment");
            }
            if ((mask & 2) != 0) {
                addIncidentLink = true;
            }
            if ((mask & 4) != 0) {
                disableAnimations = true;
            }
            if ((mask & 8) != 0) {
                disableWebViewConfirmation = true;
            }
            journeyPlannerView.loadIncidentFragment(incidentMessage, addIncidentLink, disableAnimations, disableWebViewConfirmation);
        }
    }
}
