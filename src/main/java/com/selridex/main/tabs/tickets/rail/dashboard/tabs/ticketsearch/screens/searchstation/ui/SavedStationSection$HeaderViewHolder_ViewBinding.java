/*
 * ButterKnife binder for SavedStationSection.HeaderViewHolder: the constructor looks up
 * R.id.headerTextView in source and stores it in the holder's header field, and unbind clears that
 * field again.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SavedStationSection$HeaderViewHolder_ViewBinding implements Unbinder {
    private SavedStationSection.HeaderViewHolder target;

    public SavedStationSection$HeaderViewHolder_ViewBinding(SavedStationSection.HeaderViewHolder target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
        SavedStationSection.HeaderViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
    }
}
