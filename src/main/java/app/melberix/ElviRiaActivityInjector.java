/*
 * Hook that fills an ElviRiaContainerActivity's injected fields from a component.
 */
package app.melberix;

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity;

public interface ElviRiaActivityInjector {

    void injectActivity(ElviRiaContainerActivity target);
}
