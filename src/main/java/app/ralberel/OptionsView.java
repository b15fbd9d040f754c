package app.ralberel;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

/**
 * Callbacks for loading and choosing additional options; onOptionsError receives the failure.
 */
public interface OptionsView {

    void onOptionsLoaded(AdditionalOptionsResponse response);

    void onOptionsSelected(AdditionalOptionItemSelections selected);

    void onOptionsError(Throwable th);
}
