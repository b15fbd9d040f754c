package app.vellatia.di;

import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity;

/**
 * A Dagger ui module injector.
 */
public interface Injector {

    void inject(VellaTiaActivity vellaTiaActivity);

}
