/*
 * Contract for a component that injects dependencies into a TicketDetailsActivity.
 */
package app.feature.ticketdetails;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

public interface TicketDetailsInjector {

  void inject(TicketDetailsActivity target);

}
