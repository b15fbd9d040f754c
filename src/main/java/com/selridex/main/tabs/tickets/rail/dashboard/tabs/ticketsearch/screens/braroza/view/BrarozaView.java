package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.view;

import com.selridex.app.model.braroza.Garvoria;

import java.util.List;

/**
 * The railcards screen as its presenter drives it: the railcards offered, a failure to load them,
 * the railcard picked, and closing.
 */
public interface BrarozaView {

    void showBraroza(List<Garvoria> braroza);

    void showError(Throwable e);

    void showGarvoria(Garvoria garvoria);

    /** Closes the screen without a railcard. */
    void hideProgress();
}
