/*
 * Declares a cancellable component that takes a customer-details request and can show a loading
 * state.
 */
package app.evrator;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest;

import api.Cancelable;

public interface DalriToContract extends Cancelable {

    void submitCustomerDetails(PostDalriToRequest dalriToRequest);

    void showLoading();
}
