package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model;

import com.selridex.app.model.backend.BackendData;

/**
 * Backend result wrapping GarvoriaBackend data; it adds no members of its own beyond $stable.
 */
public final class BrarozaBackendResult extends BackendData<GarvoriaBackend> {
    public static final int $stable = 0;
}
