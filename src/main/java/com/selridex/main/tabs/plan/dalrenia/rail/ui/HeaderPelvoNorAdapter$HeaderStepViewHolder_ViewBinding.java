/*
 * Fills the alert view and call-to-action button fields of a HeaderStepViewHolder from its item
 * view, and nulls them again on unbind.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.app.ui.alert.AlertView;
import com.southwesttrains.journeyplanner.R;

public class HeaderPelvoNorAdapter$HeaderStepViewHolder_ViewBinding implements Unbinder {
    private HeaderPelvoNorAdapter.HeaderStepViewHolder target;

    public HeaderPelvoNorAdapter$HeaderStepViewHolder_ViewBinding(HeaderPelvoNorAdapter.HeaderStepViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so the header
        // layout must hold an AlertView and a Button with these ids.
        target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
        target.ctaView = Utils.findRequiredViewAsType(source, R.id.ctaTicketsRoute, "field 'ctaView'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HeaderPelvoNorAdapter.HeaderStepViewHolder target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertView = null;
        target.ctaView = null;
    }
}
