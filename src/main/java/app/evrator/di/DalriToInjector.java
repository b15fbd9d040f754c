/*
 * Declares the single injection point that fills the dependencies of a DalriToActivity.
 */
package app.evrator.di;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity;

public interface DalriToInjector {
    void inject(DalriToActivity activity);
}
