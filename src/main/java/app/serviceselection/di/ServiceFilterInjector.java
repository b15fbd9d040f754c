package app.serviceselection.di;

import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity;

/**
 * Fills the service filter screen from ServiceFilterModule.
 */
public interface ServiceFilterInjector {

    void inject(SelectServiceFilterActivity activity);
}
