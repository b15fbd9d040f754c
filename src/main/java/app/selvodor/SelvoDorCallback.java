/*
 * Receives the outcome of a journey search: a result, a refresh-error response, or an error
 * message.
 */
package app.selvodor;

import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.BaseRefreshResponse;

public interface SelvoDorCallback {

    void showSelvoDor(SelvoDorResult result);

    void showRefreshError(BaseRefreshResponse response);

    void showError(String error);
}
