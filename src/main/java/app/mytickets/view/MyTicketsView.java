/*
 * Screen view that displays a single TodTicket and redeclares ViewLifecycle's onViewCreated with
 * the Android View and saved Bundle.
 */
package app.mytickets.view;

import android.os.Bundle;
import android.view.View;

import app.navigation2.ViewLifecycle;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public interface MyTicketsView extends ViewLifecycle {

    void showTicket(TodTicket ticket);

    @Override
    void onViewCreated(View view, Bundle savedInstanceState);
}
