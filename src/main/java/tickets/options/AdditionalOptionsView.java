/*
 * Contract for loading a reservation's additional options given the current item selections; it is
 * also cancelable.
 */
package tickets.options;

import api.Cancelable;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;

public interface AdditionalOptionsView extends Cancelable {

    void loadAdditionalOptions(int reservationId, AdditionalOptionItemSelections selections);
}
