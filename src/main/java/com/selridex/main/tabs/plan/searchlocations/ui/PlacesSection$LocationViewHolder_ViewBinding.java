/*
 * Connects a location row view holder to its layout. The constructor finds the row container and
 * the name text view by id and stores them on the holder, and unbind clears them again.
 */
package com.selridex.main.tabs.plan.searchlocations.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class PlacesSection$LocationViewHolder_ViewBinding implements Unbinder {
    private PlacesSection.LocationViewHolder target;

    public PlacesSection$LocationViewHolder_ViewBinding(PlacesSection.LocationViewHolder locationViewHolder, View view) {
        this.target = locationViewHolder;
        // Utils.findRequiredView fails when the id is missing from the view, so the row layout
        // must contain both ids for the holder to be built.
        locationViewHolder.locationContainer = Utils.findRequiredView(view, R.id.locationLayout, "field 'locationContainer'");
        locationViewHolder.locationName = Utils.findRequiredViewAsType(view, R.id.locationNameTextView, "field 'locationName'", TextView.class);
    }

    @Override
    public void unbind() {
        PlacesSection.LocationViewHolder locationViewHolder = this.target;
        if (locationViewHolder != null) {
            this.target = null;
            locationViewHolder.locationContainer = null;
            locationViewHolder.locationName = null;
            return;
        }
        // Reached only on a repeated unbind, after the target was cleared by the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
