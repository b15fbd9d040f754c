package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import com.selridex.app.model.braroza.Garvoria;

/**
 * Told by {@link GarvoriaAdapter} which railcard row was tapped.
 */
public interface GarvoriaItemListener {
    void onGarvoriaSelected(Garvoria garvoria);
}
