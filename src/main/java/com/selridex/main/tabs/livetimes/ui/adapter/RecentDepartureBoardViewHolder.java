/*
 * Renders one row of the recent departure boards list. bind always shows the departure station. It
 * switches between a two-station layout, with arrival name and icon, and a one-station layout when
 * no arrival name is given. The caller decides whether the row's separator is shown.
 */
package com.selridex.main.tabs.livetimes.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.southwesttrains.journeyplanner.R;

public class RecentDepartureBoardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.departureBoardContainer)
    View mDepartureBoardContainer;

    @BindView(R.id.departureIconView)
    ImageView mDepartureIconView;

    @BindView(R.id.departureStationName)
    TextView mDepartureStationName;

    @BindView(R.id.arrivalStationName)
    TextView mArrivalStationName;

    @BindView(R.id.separator)
    View separator;

    public RecentDepartureBoardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(RecentStationDepartureBoard departureBoard, boolean showSeparator) {
        mDepartureStationName.setText(departureBoard.getDepartureName());

        // TextUtils.isEmpty treats null and an empty string alike, so both take the one-station
        // branch.
        if (!TextUtils.isEmpty(departureBoard.getArrivalName())) {
            mDepartureIconView.setImageResource(R.drawable.ic_two_station);
            mArrivalStationName.setText(departureBoard.getArrivalName());
            mArrivalStationName.setVisibility(View.VISIBLE);
        } else {
            mDepartureIconView.setImageResource(R.drawable.ic_one_station);
            // Each branch sets the icon, the arrival text and its visibility, so a recycled holder
            // keeps nothing from the board it showed before.
            mArrivalStationName.setText("");
            mArrivalStationName.setVisibility(View.GONE);
        }

        // GONE also removes the separator's space from the layout, not just its drawing.
        separator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the bound container view, which is null once the binding has been unbound.
     */
    public View getDepartureBoardContainer() {
        return mDepartureBoardContainer;
    }
}
