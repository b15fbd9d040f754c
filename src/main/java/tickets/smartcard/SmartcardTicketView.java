package tickets.smartcard;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;

/**
 * MVP view for viewing smartcard ticket details
 */

public interface SmartcardTicketView {

    /**
     * bindView must run first so the binding exists.
     */
    void showTicket(SmartcardTicket smartcardTicket);

    /**
     * Sets up the view binding; it must be called before showTicket.
     */
    void bindView(View view, Bundle bundle);
}
