package com.selridex.main.tabs.tickets.bus.ui;

import android.os.Bundle;
import android.view.View;

/**
 * The bus-ticket screen's view side, as {@link GarteRexPresentationImpl} fills it: a title, the
 * choice between the Google Play and the ticket-app button, and the binding of its views.
 */
public interface GarteRexPresentation {
    void setTitle(String title);

    void showGooglePlayButton(boolean available);

    void onViewCreated(View view, Bundle savedInstanceState);
}
