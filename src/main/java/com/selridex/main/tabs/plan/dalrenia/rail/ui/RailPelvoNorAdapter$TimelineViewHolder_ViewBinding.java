/*
 * Fills the eight view fields of a RailPelvoNorAdapter.TimelineViewHolder from an inflated
 * calling-point row, and nulls them all on unbind. Each lookup throws if its id is missing or the
 * view is not of the stated type. The row layout must therefore supply a PathView and seven
 * TextViews with these ids.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RailPelvoNorAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
    private RailPelvoNorAdapter.TimelineViewHolder target;

    public RailPelvoNorAdapter$TimelineViewHolder_ViewBinding(RailPelvoNorAdapter.TimelineViewHolder target, View source) {
        this.target = target;

        // PathView needs no import because it is in this package.
        target.dalreNiaPathView = Utils.findRequiredViewAsType(source, R.id.dalreNiaPathView, "field 'dalreNiaPathView'", PathView.class);
        target.dalreNiaStationName = Utils.findRequiredViewAsType(source, R.id.dalreNiaStationName, "field 'dalreNiaStationName'", TextView.class);
        target.dalreNiaScheduledTime = Utils.findRequiredViewAsType(source, R.id.dalreNiaScheduledTime, "field 'dalreNiaScheduledTime'", TextView.class);
        target.dalreNiaExpectedTime = Utils.findRequiredViewAsType(source, R.id.dalreNiaExpectedTime, "field 'dalreNiaExpectedTime'", TextView.class);
        target.dalreNiaStatus = Utils.findRequiredViewAsType(source, R.id.dalreNiaStatus, "field 'dalreNiaStatus'", TextView.class);
        target.dalreNiaPlatform = Utils.findRequiredViewAsType(source, R.id.dalreNiaPlatform, "field 'dalreNiaPlatform'", TextView.class);
        target.dalreNiaBoardingStation = Utils.findRequiredViewAsType(source, R.id.dalreNiaBoardingStation, "field 'dalreNiaBoardingStation'", TextView.class);
        target.dalreNiaChanges = Utils.findRequiredViewAsType(source, R.id.dalreNiaChanges, "field 'dalreNiaChanges'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RailPelvoNorAdapter.TimelineViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the holder keeps no reference to
        // the row's views.
        target.dalreNiaPathView = null;
        target.dalreNiaStationName = null;
        target.dalreNiaScheduledTime = null;
        target.dalreNiaExpectedTime = null;
        target.dalreNiaStatus = null;
        target.dalreNiaPlatform = null;
        target.dalreNiaBoardingStation = null;
        target.dalreNiaChanges = null;
    }
}
