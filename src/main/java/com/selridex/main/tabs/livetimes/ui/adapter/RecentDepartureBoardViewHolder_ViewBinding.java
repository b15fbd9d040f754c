/*
 * Finds the five row views by id in the item layout and assigns them to the view holder's fields;
 * any missing view throws an exception naming the field it was meant for. unbind clears all five
 * fields and can run only once per binding.
 */
package com.selridex.main.tabs.livetimes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RecentDepartureBoardViewHolder_ViewBinding implements Unbinder {
    private RecentDepartureBoardViewHolder target;

    public RecentDepartureBoardViewHolder_ViewBinding(RecentDepartureBoardViewHolder target, View source) {
        this.target = target;

        // The container and the separator use findRequiredView, so any view type is accepted for
        // them; the other three are checked against ImageView or TextView.
        target.mDepartureBoardContainer = Utils.findRequiredView(source, R.id.departureBoardContainer, "field 'mDepartureBoardContainer'");
        target.mDepartureIconView = Utils.findRequiredViewAsType(source, R.id.departureIconView, "field 'mDepartureIconView'", ImageView.class);
        target.mDepartureStationName = Utils.findRequiredViewAsType(source, R.id.departureStationName, "field 'mDepartureStationName'", TextView.class);
        target.mArrivalStationName = Utils.findRequiredViewAsType(source, R.id.arrivalStationName, "field 'mArrivalStationName'", TextView.class);
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        RecentDepartureBoardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes this binding single-use; a repeat unbind throws at
        // the check above.
        this.target = null;

        target.mDepartureBoardContainer = null;
        target.mDepartureIconView = null;
        target.mDepartureStationName = null;
        target.mArrivalStationName = null;
        target.separator = null;
    }
}
