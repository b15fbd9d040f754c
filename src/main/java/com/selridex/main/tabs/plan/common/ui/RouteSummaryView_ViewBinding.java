/*
 * Looks up three required child views inside a source view and stores them on a RouteSummaryView
 * as two TextViews and one LinearLayout; unbind later clears those same fields.
 */
package com.selridex.main.tabs.plan.common.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RouteSummaryView_ViewBinding implements Unbinder {
    private RouteSummaryView target;

    public RouteSummaryView_ViewBinding(RouteSummaryView target, View source) {
        this.target = target;

        // If a view id is absent or has the wrong type, the lookup throws, and the quoted field
        // name appears in the error message.
        target.mRouteDuration = Utils.findRequiredViewAsType(source, R.ViewIds.routeDurationTextView, "field 'mRouteDuration'", TextView.class);
        target.mRouteTimes = Utils.findRequiredViewAsType(source, R.ViewIds.routeTimesTextView, "field 'mRouteTimes'", TextView.class);
        target.mIconContainer = Utils.findRequiredViewAsType(source, R.ViewIds.iconLayout, "field 'mIconContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RouteSummaryView target = this.target;
        // The target reference is nulled before its fields are cleared, so a second unbind call
        // fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRouteDuration = null;
        target.mRouteTimes = null;
        target.mIconContainer = null;
    }
}
