/*
 * Declares one injection target, filling TravelcardReservationActivity's injected members.
 */
package app.di10;

import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

public interface TravelcardReservationComponent {
    void inject(TravelcardReservationActivity app);
}
