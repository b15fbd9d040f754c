/*
 * Connects SavedPlacesPresentationImpl to its layout. It looks up the toolbar, the label field and
 * the icon list, and attaches a text watcher that calls onLabelTextChanged on every text change.
 * unbind nulls those fields and detaches the same watcher, which is why both the label view and
 * the watcher are kept in fields.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binding for views of SavedPlacesPresentationImpl class
 */
public class SavedPlacesPresentationImpl_ViewBinding implements Unbinder {
    private SavedPlacesPresentationImpl target;
    private View labelView;
    private TextWatcher labelWatcher;

    public SavedPlacesPresentationImpl_ViewBinding(SavedPlacesPresentationImpl target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.savedPlaceToolbar, "field 'mToolbar'", Toolbar.class);

        // The label view is found once and reused for both the field cast and the watcher
        // registration; a missing view fails here with a message naming both the field and the
        // method.
        labelView = Utils.findRequiredView(source, R.id.savedPlaceLabelView, "field 'mSavedPlaceLabelView' and method 'onLabelTextChanged'");
        target.mSavedPlaceLabelView = Utils.castView(labelView, R.id.savedPlaceLabelView, "field 'mSavedPlaceLabelView'", EditText.class);

        labelWatcher = new TextWatcher() {
            // Only onTextChanged forwards to the target; the before and after callbacks do
            // nothing.
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onLabelTextChanged();
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) labelView).addTextChangedListener(labelWatcher);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.savedPlaceIconList, "field 'mRecyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        SavedPlacesPresentationImpl target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mSavedPlaceLabelView = null;
        target.mRecyclerView = null;

        ((TextView) labelView).removeTextChangedListener(labelWatcher);
        labelWatcher = null;
        labelView = null;
    }
}
