/*
 * Keeps the ActionListTicketActivity it is built with and hands out bindings from it. The activity
 * itself serves as the ActionListener, and any TicketInfoPresenter passed in is returned unchanged
 * as the TicketInfoView.
 */
package app.di.actionlistticket;

import lorsarix.ActionListener;
import app.tickets.ticketinfo.TicketInfoPresenter;
import app.tickets.ticketinfo.TicketInfoView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketActivity;

public class ActionListTicketModule
{

    private ActionListTicketActivity activity;

    public ActionListTicketModule(ActionListTicketActivity activity)
    {
        this.activity = activity;
    }

    ActionListener provideActionListView()
    {
        return activity;
    }

    TicketInfoView provideRepository(TicketInfoPresenter presenter)
    {
        return presenter;
    }
}
