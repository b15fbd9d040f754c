/*
 * Callbacks the seat reservation screen implements to show fares, reservation data, seat choices,
 * errors and loading state.
 */
package app.reserve.inject;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.selridex.net.models.UserFriendlyException;

import java.util.ArrayList;
import java.util.List;

import app.journey.ui.JourneySection;

public interface ReserveSeatsView {
    void showFares(List<? extends JourneySection> fares);

    void showReservation(MakeReservationData disclaimer);

    /**
     * The three boolean flags choose which seat positions are offered alongside the option list.
     */
    void showSeatOptions(ArrayList<String> options, boolean showWindowSeats, boolean showAisleSeats,
                         boolean showTableSeats, int childSeats, int adultSeats);

    void showError(String error);

    void showCleared();

    void hideLoading();

    void showUserError(UserFriendlyException e);
}
