/*
 * Wires a CardView's title, more view, view switcher, recycler list and empty-message text to the
 * views with matching ids in its layout, and releases all five in unbind. Every lookup is
 * required, so binding a layout that lacks any of these ids fails right away rather than later in
 * use.
 */
package com.selridex.app.ui.card;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class CardView_ViewBinding implements Unbinder {
    private CardView target;

    public CardView_ViewBinding(CardView target, View source) {
        this.target = target;

        target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'mCardTitle'", TextView.class);
        // mCardMore is bound as a plain View with no class check, so any widget can carry the
        // cardMore id.
        target.mCardMore = Utils.findRequiredView(source, R.id.cardMore, "field 'mCardMore'");
        target.mViewSwitch = Utils.findRequiredViewAsType(source, R.id.cardViewSwitcher, "field 'mViewSwitch'", ViewSwitcher.class);
        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'mCardRecyclerView'", RecyclerView.class);
        target.mCardEmptyMessage = Utils.findRequiredViewAsType(source, R.id.cardEmptyMessage, "field 'mCardEmptyMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared before the fields, so unbind works once; a second call
        // throws IllegalStateException.
        CardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardTitle = null;
        target.mCardMore = null;
        target.mViewSwitch = null;
        target.mCardRecyclerView = null;
        target.mCardEmptyMessage = null;
    }
}
