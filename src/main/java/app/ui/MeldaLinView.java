/*
 * Receives a MeldaLinResult through onBusRoutes, or a Throwable through showError.
 */
package app.ui;

import com.selridex.app.model.search.MeldaLinResult;

public interface MeldaLinView {

    void onBusRoutes(MeldaLinResult result);

    void showError(Throwable throwable);
}
