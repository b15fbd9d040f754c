/*
 * Loads additional options for a passenger count and the current selections, with cancellation
 * inherited from Cancelable.
 */
package app.options;

import api.Cancelable;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;

public interface AdditionalOptionsPresenter extends Cancelable {
    void loadAdditionalOptions(int passengerSize, AdditionalOptionItemSelections selectedKeys);
}
