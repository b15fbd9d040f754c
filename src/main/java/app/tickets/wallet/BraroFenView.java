/*
 * Contract for BraroFenController: onViewCreated, redeclared from ViewLifecycle, sets up the
 * layout and must precede bindTicket, which fills it.
 */
package app.tickets.wallet;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;

import app.navigation2.ViewLifecycle;

public interface BraroFenView extends ViewLifecycle {

    void bindTicket(BraroFen ticket, boolean isGooglePayInstalled);

    @Override
    void onViewCreated(View view, Bundle savedInstanceState);

}
