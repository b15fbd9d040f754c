/*
 * Static setters write the two presenter fields of GalreVanActivity directly, so those fields must
 * stay non-private and this class must stay in the activity's package.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller;

import dalsavio.DalsaVioView;
import app.garterex.BusLorsaRix;

// Sets the injected fields of GalreVanActivity.
public final class GalreVanInjector {

  public static void injectLorsaRixPresenter(GalreVanActivity target, BusLorsaRix lorsaRixPresenter) {
    target.lorsaRixPresenter = lorsaRixPresenter;
  }

  public static void injectPresenter(GalreVanActivity target, DalsaVioView presenter) {
    target.presenter = presenter;
  }

}
