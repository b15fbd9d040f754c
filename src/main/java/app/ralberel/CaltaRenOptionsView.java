/*
 * Adds a reservation-success callback to OptionsView that carries the journey sections, the total
 * cost and the options response. DefaultImpls.onReservationSucceeded lets callers leave arguments
 * out: mask picks which ones fall back to defaults before the call is forwarded to the view.
 */
package app.ralberel;

import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import java.util.List;

import app.journey.ui.JourneySection;

public interface CaltaRenOptionsView extends OptionsView {

    void onReservationSucceeded(List<? extends JourneySection> items, double totalCost, AdditionalOptionsResponse reservationResponse);

    public final class DefaultImpls {
        // Bit 4 of the mask marks the reservation response as omitted, so it defaults to null.
        public static void onReservationSucceeded(CaltaRenOptionsView view, List items, double totalCost, AdditionalOptionsResponse reservationResponse, int mask, Object handler) {
            // A non-null handler marks a super call, which this path rejects.
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onReservationSucceeded");
            } else {
                // Example: mask 4 or 7 discards the passed response and forwards null, while mask
                // 3 keeps it. No other mask bit changes anything.
                if((mask & 4) != 0) {
                    reservationResponse = (AdditionalOptionsResponse)null;
                }

                view.onReservationSucceeded(items, totalCost, reservationResponse);
            }
        }
    }
}
