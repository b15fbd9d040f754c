/*
 * Binds a ReserveSeatsPresentationImpl to its inflated layout: the constructor stores the toolbar,
 * the action button and the seats-and-extras recycler view in the target's fields and sends clicks
 * on the button to onConfirmSelectionClicked. unbind clears those fields and detaches the
 * listener, and throws if called a second time.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class ReserveSeatsPresentationImpl_ViewBinding implements Unbinder {
    private ReserveSeatsPresentationImpl target;

    /**
     * Kept so the click listener can be removed in unbind after target.btnAction has been cleared.
     */
    private View confirmSelectionButtonView;

    public ReserveSeatsPresentationImpl_ViewBinding(final ReserveSeatsPresentationImpl target, View source) {
        this.target = target;

        target.mSeatReservationToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSeatReservationToolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onConfirmSelectionClicked'");
        target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
        confirmSelectionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmSelectionClicked();
            }
        });
        target.rvSeatsAndExtras = Utils.findRequiredViewAsType(source, R.id.rvSeatsAndExtras, "field 'rvSeatsAndExtras'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReserveSeatsPresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeatReservationToolbar = null;
        target.btnAction = null;
        target.rvSeatsAndExtras = null;

        // Without this, the listener, which holds the constructor's target, would still call
        // onConfirmSelectionClicked on a presenter whose view fields are now null.
        confirmSelectionButtonView.setOnClickListener(null);
        confirmSelectionButtonView = null;
    }
}
