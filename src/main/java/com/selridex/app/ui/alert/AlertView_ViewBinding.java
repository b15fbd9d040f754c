/*
 * Populates an AlertView's alertMessage text and alertImageNext image from its inflated layout,
 * and clears both fields when unbound.
 */
package com.selridex.app.ui.alert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class AlertView_ViewBinding implements Unbinder {
    private AlertView target;

    public AlertView_ViewBinding(AlertView target, View source) {
        this.target = target;

        // Required lookups fail at bind time if the id is missing or the view has another class,
        // instead of leaving a null field.
        target.alertMessage = Utils.findRequiredViewAsType(source, R.id.alertMessage, "field 'alertMessage'", TextView.class);
        target.alertImageNext = Utils.findRequiredViewAsType(source, R.id.alertImageNext, "field 'alertImageNext'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, which makes unbind
        // single-use: a repeat call finds null and throws.
        AlertView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertMessage = null;
        target.alertImageNext = null;
    }
}
