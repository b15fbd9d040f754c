/*
 * Shows a section header whose title comes from a string resource id passed to bind.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

public class GarriDorHeaderViewHolder extends BusBaseViewHolder<Integer> {
    @BindView(R.id.refreshHeaderTitle)
    TextView headerTitle;

    public GarriDorHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Integer titleRes) {
        // The Integer is unboxed and passed to setText(int) as a string resource id, so a null
        // value throws here.
        headerTitle.setText(titleRes);
    }
}
