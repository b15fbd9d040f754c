package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.ui;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.selvodor.TicketService;

/**
 * The journey summary's view side, as {@link GalneTorPresentationImpl} fills it.
 */
public interface GalneTorPresentation {
    void onViewCreated(View view, Bundle savedInstanceState);

    void showService(TicketService ticketService);
}
