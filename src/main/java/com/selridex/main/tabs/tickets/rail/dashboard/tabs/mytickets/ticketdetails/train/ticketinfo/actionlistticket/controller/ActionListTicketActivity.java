/*
 * Shows the ticket left in the static TicketActionHolder.actionListTicket slot. It hands the bound
 * root view and then that ticket to presenter, and empties the slot once the activity is truly
 * finishing. Any call to onAction closes the screen.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller;

import android.os.Bundle;

import com.selridex.app.App;
import app.ui.binding3.ActivityActionListTicketBinding;
import app.di.actionlistticket.ActionListTicketGraphKt;
import app.di.actionlistticket.ActionListTicketModule;
import lorsarix.ActionListener;
import lorsarix.TicketActionHolder;
import app.tickets.ticketinfo.TicketInfoView;
import app.ui.BaseActivity;

public class ActionListTicketActivity extends BaseActivity implements ActionListener {

    TicketInfoView presenter;

    private ActivityActionListTicketBinding binding;

    @Override
    protected void setupActivityViews(){
        ActionListTicketGraphKt.actionListTicketComponent( App.getInstance().getAppComponent(), new ActionListTicketModule(this) ).inject( this );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        binding = ActivityActionListTicketBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        presenter.onViewCreated( binding.getRoot(), savedInstanceState );
        // The ticket comes from a shared static slot rather than the intent, so the slot must be
        // filled before this activity starts.
        presenter.bindTicket( TicketActionHolder.actionListTicket );
    }

    @Override
    protected void onStop(){
        super.onStop();
        // The slot is cleared only when finishing, so a stop caused by recreation keeps the ticket
        // for the new instance's onCreate to read again.
        if( isFinishing() ){
            TicketActionHolder.actionListTicket = null;
        }

    }

    @Override
    public void onAction(){
        // Every action ends this screen.
        finish();
    }
}
