/*
 * Static setters that assign the activity's package-private view and presenter fields directly, so
 * code in this package can supply both without going through the annotations.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller;

import app.ticketdetails.TicketDetailsPresenter;
import ticketdetails.TicketDetailsView;

public final class TicketDetailsActivityOldInjector {
    public static void setPresenter(TicketDetailsActivityOld instance, TicketDetailsPresenter newPresenter) {
        instance.presenter = newPresenter;
    }

    public static void setView(TicketDetailsActivityOld instance, TicketDetailsView newView) {
        instance.view = newView;
    }
}
