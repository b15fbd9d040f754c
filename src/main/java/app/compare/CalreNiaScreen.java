/*
 * Screen contract extending BaseView. It has calls to show coach and seat layouts, a chosen seat,
 * carriage and fare details, passengers, messages, a retry prompt and a loading state.
 */
package app.compare;

import java.util.List;

import app.seating.Coach;
import app.seating.Seat;
import app.styleable.BaseView;
import seats.ui.SeatItem;

import coachpicker.CoachState;

public interface CalreNiaScreen extends BaseView {

    void showEmptyState();

    void showSeats(List<CoachState> SeatMapArray);

    void showSeatSelection(Coach selectedSeatCoach, Seat selectedSeat);

    void showSeatCount(int numberSeats);

    void showTitle(String title);

    void clearSelection();

    void showRetry();

    /**
     * The four strings and the quiet-coach flag are passed through as the caller supplies them;
     * the interface does no lookup.
     */
    void showCarriageInfo(String farePlanType, String operatorCode, String operatorName, String coachId, boolean quietCoach);

    void showSeatDetails(String coach, String seat);

    void showPassengers(List<SeatItem.SeatEntry> passengerList);

    void showFareInfo(String ticketName, String sellReference, String pricingDescription);

    void showGalneTor(String sellingId, String origin, String time, String destination);

    void showSeatOptions(List<Seat> listParcelRacks);

    void showErrorMessage(String message);

    /**
     * Takes a flag, so this one method both shows and hides the loading indicator.
     */
    void setLoadingVisible(boolean isVisible);

}
