/*
 * Fills CustomViewHolder's two view fields from a row view and clears them again on unbind. The
 * constructor looks up each view by id. Unbind drops the stored target before clearing the fields,
 * so a second unbind throws instead of repeating the work.
 */
package com.selridex.app.ui.adapter.expandablerecycleradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
    private CustomViewHolder target;

    public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
        this.target = target;

        // These are optional lookups, so a layout without the id leaves the field null rather than
        // failing here. For example, a layout lacking txtHeader leaves txtGroupName null.
        target.txtGroupName = Utils.findOptionalViewAsType(source, R.id.txtHeader, "field 'txtGroupName'", TextView.class);
        target.parentLinearLayout = Utils.findOptionalViewAsType(source, R.id.parent_layout, "field 'parentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGroupName = null;
        target.parentLinearLayout = null;
    }
}
