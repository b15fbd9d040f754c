/*
 * Binds the icon container, the selected-background view and the icon image of a category row into
 * its ViewHolder. On unbind it nulls them so the holder keeps no views, and unbind can run only
 * once.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binding for views in ViewHolder class
 */
public class SavedPlacesCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SavedPlacesCategoriesAdapter.ViewHolder holder;

    public SavedPlacesCategoriesAdapter$ViewHolder_ViewBinding(SavedPlacesCategoriesAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.iconContainer = Utils.findRequiredView(source, R.id.iconContainer, "field 'iconContainer'");
        holder.iconSelectedBackground = Utils.findRequiredView(source, R.id.iconSelectedBackground, "field 'iconSelectedBackground'");
        // The icon is looked up and cast to ImageView in one step, so a view of another type under
        // that id fails here.
        holder.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SavedPlacesCategoriesAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.iconContainer = null;
        holder.iconSelectedBackground = null;
        holder.iconView = null;
    }
}
