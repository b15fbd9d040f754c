/*
 * Shows a section header in the ticket list, with text taken from a string resource id passed to
 * bind.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.adapters.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

public class TicketItemHeaderViewHolder extends BaseViewHolder<Integer> {

    @BindView(R.id.refreshHeaderTitle)
    TextView headerTitle;

    public TicketItemHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Integer integer) {
        // The Integer is unboxed and taken by setText(int) as a string resource id; an id with no
        // string resource throws Resources.NotFoundException.
        headerTitle.setText(integer);
    }
}
