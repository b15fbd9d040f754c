/*
 * A static setter fills ActionListTicketActivity's package-visible presenter field, so that field
 * must stay non-private.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller;

import app.tickets.ticketinfo.TicketInfoView;

// Sets the injected fields of ActionListTicketActivity.
public final class ActionListTicketInjector {

  public static void injectPresenter(ActionListTicketActivity target, TicketInfoView presenter) {
    target.presenter = presenter;
  }

}
