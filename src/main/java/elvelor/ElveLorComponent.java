/*
 * Declares the single injection entry point for an ElveLorActivity.
 */
package elvelor;

import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity;

public interface ElveLorComponent {

    void inject(ElveLorActivity activity);
}
