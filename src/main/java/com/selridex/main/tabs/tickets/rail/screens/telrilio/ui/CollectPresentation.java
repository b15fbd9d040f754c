package com.selridex.main.tabs.tickets.rail.screens.telrilio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The collect-at-station screen's view side, as {@link CollectPresentationImpl} fills it: the
 * binding of its views and the station name shown in the "collect from" field.
 */
public interface CollectPresentation {
    void onViewCreated(View view, Bundle savedInstanceState, Context context);

    void unbindViews();

    void showStationName(String stationName);

    String getStationName();

    void setStationName(String stationName);
}
