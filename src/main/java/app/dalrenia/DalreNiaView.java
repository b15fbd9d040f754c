/*
 * Callbacks a bus service load reports to: a result, an error, and the line being shown.
 */
package app.dalrenia;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import view.ViewCallback;

public interface DalreNiaView extends ViewCallback {

    void showServiceResult(BusServiceResult departureAndService);

    void showError(Throwable t);

    String getLine();
}
