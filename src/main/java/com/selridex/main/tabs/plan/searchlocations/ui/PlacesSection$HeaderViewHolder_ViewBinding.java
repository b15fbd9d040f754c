/*
 * Connects a places header view holder to its layout. The constructor finds the header text view
 * by id and stores it on the holder, and unbind later clears both that reference and the stored
 * target.
 */
package com.selridex.main.tabs.plan.searchlocations.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class PlacesSection$HeaderViewHolder_ViewBinding implements Unbinder {
    private PlacesSection.HeaderViewHolder target;

    public PlacesSection$HeaderViewHolder_ViewBinding(PlacesSection.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.header = Utils.findRequiredViewAsType(view, R.id.headerTextView, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
        PlacesSection.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.header = null;
            return;
        }
        // A second unbind finds the target already null and throws, so each binding can be unbound
        // only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
