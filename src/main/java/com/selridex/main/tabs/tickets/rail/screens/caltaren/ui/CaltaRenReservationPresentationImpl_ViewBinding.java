/*
 * Binds a CaltaRenReservationPresentationImpl to views inside an inflated layout. The constructor
 * finds the view flipper, the action button, the recycler view and the swipe-refresh container in
 * source, writes them into the target's fields and routes clicks on the action button to
 * onAddCaltaRenClicked. unbind reverses this once: it clears those fields and detaches the click
 * listener, and a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.ui;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class CaltaRenReservationPresentationImpl_ViewBinding implements Unbinder {
    private CaltaRenReservationPresentationImpl target;

    /**
     * Held apart from target.btnAction so unbind can still reach the button and detach its
     * listener after the target's fields are cleared.
     */
    private View addCaltaRenButtonView;

    public CaltaRenReservationPresentationImpl_ViewBinding(final CaltaRenReservationPresentationImpl target, View source) {
        this.target = target;

        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.ViewIds.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        View view;
        // The view is looked up once as a plain View and then cast, since it is both a field and
        // the click source; the description string appears in the error raised if the id is
        // missing from source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.ViewIds.btnAction, "field 'btnAction' and method 'onAddCaltaRenClicked'");
        target.btnAction = Utils.castView(view, R.ViewIds.btnAction, "field 'btnAction'", AppCompatButton.class);
        addCaltaRenButtonView = view;
        // Debouncing drops a second click that arrives before the first has been dispatched, so a
        // double tap calls onAddCaltaRenClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddCaltaRenClicked();
            }
        });
        target.caltaRenRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.rvCaltaRen, "field 'caltaRenRecyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.ViewIds.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CaltaRenReservationPresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewFlipper = null;
        target.btnAction = null;
        target.caltaRenRecyclerView = null;
        target.swipeContainer = null;

        addCaltaRenButtonView.setOnClickListener(null);
        addCaltaRenButtonView = null;
    }
}
