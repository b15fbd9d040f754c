/*
 * View callbacks for bike reservation clicks and errors, plus analytics readiness.
 */
package vellatia;

import app.analytics5.AnalyticsReadyListener;

public interface VellaTiaView extends AnalyticsReadyListener {

    public void onReserveClicked();

    public void showReservationError(String error);
}
