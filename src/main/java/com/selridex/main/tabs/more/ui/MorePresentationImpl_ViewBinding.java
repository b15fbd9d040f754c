/*
 * Fills the presentation's toolbar and list fields from the layout when constructed. unbind clears
 * both fields again, and a second unbind throws IllegalStateException.
 */
package com.selridex.main.tabs.more.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class MorePresentationImpl_ViewBinding implements Unbinder {
    private MorePresentationImpl target;

    public MorePresentationImpl_ViewBinding(MorePresentationImpl target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Throws with the field name if the list id is missing or the view there is not a
        // RecyclerView.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MorePresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mList = null;
    }
}
