/*
 * Component contract that injects dependencies into a ReserveSeatsActivity.
 */
package app.reserveseats.di;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;

public interface SeatsActivityInjector {
    void inject(final ReserveSeatsActivity activity);
}
