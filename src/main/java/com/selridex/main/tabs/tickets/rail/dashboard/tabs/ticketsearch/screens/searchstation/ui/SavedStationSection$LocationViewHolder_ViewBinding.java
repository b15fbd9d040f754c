/*
 * ButterKnife binder for SavedStationSection.LocationViewHolder, which wires the row container,
 * station-name and station-code views from source into the holder and nulls them again in unbind.
 * findRequiredView and findRequiredViewAsType throw if an id is absent or of the wrong type,
 * naming the field in the message.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SavedStationSection$LocationViewHolder_ViewBinding implements Unbinder {
    private SavedStationSection.LocationViewHolder target;

    public SavedStationSection$LocationViewHolder_ViewBinding(SavedStationSection.LocationViewHolder target,
            View source) {
        this.target = target;

        target.locationContainer = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationContainer'");
        target.stationName = Utils.findRequiredViewAsType(source, R.id.stationNameTextView, "field 'stationName'", TextView.class);
        target.stationCode = Utils.findRequiredViewAsType(source, R.id.stationCodeTextView, "field 'stationCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SavedStationSection.LocationViewHolder target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationContainer = null;
        target.stationName = null;
        target.stationCode = null;
    }
}
