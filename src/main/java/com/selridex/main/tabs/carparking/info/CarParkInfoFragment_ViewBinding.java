/*
 * Attaches the fragment's toolbar field to the view with id toolbar in the source layout when
 * constructed, and clears that field again in unbind. A binding can be unbound only once, because
 * unbind clears its target first and a second call finds none.
 */
package com.selridex.main.tabs.carparking.info;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class CarParkInfoFragment_ViewBinding implements Unbinder {
    private CarParkInfoFragment target;

    public CarParkInfoFragment_ViewBinding(CarParkInfoFragment target, View source) {
        this.target = target;

        // Fails with an exception naming mToolbar if the layout has no toolbar view or that view
        // is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CarParkInfoFragment target = this.target;
        // A second unbind ends here, because the previous call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
