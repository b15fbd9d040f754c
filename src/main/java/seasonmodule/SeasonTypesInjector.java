package seasonmodule;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity;

/**
 * Fills the season ticket types screen from SeasonTypesModule.
 */
public interface SeasonTypesInjector {

    void inject(SeasonTypesActivity activity);
}
