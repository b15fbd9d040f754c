/*
 * Injection entry point whose single method takes the CollectActivity whose dependencies are to be
 * filled.
 */
package tickets.rail.collect;

import com.selridex.main.tabs.tickets.rail.screens.telrilio.controller.CollectActivity;

public interface CollectActivityComponent {

    void inject(CollectActivity collectActivity);

}
