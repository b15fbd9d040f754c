/*
 * Station list section that differs from StationListAdapter only in its header, which shows the
 * recent-stations title and is skipped when the header view is missing.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public class RecentStationsAdapter extends StationListAdapter {

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        StationHeaderViewHolder viewHolder = (StationHeaderViewHolder) holder;
        if (viewHolder.headerText != null) {
            viewHolder.headerText.setText(R.string.recent_stations_header);
        }
    }

}
