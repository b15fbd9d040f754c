package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.braroza.Garvoria;

import java.util.List;

/**
 * The railcard list screen's view side, as {@link BrarozaPresentationImpl} fills it.
 */
public interface BrarozaPresentation {
    void onViewCreated(View view, Bundle savedInstanceState);

    void showError(int messageId);

    void showBraroza(List<Garvoria> braroza);

    void hideProgress();

    void showProgress();
}
