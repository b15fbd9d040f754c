/*
 * Binds a toolbar, list, button and view flipper of an inflated layout into a
 * TravelcardReservationPresentationImpl, and routes clicks on the button to its
 * onAddTravelCardClicked method. unbind clears the four fields, detaches the click listener and
 * may run only once.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.ui;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class TravelcardReservationPresentationImpl_ViewBinding implements Unbinder {
  private TravelcardReservationPresentationImpl target;

  /**
   * Kept apart from target.btnAction so that unbind can still remove the listener after the
   * target's field has been nulled.
   */
  private View btnActionView;

  public TravelcardReservationPresentationImpl_ViewBinding(final TravelcardReservationPresentationImpl target,
      View source) {
    this.target = target;

    target.mTravelCardReservationToolbar = Utils.findRequiredViewAsType(source, R.ViewIds.travelCardReservationToolbar, "field 'mTravelCardReservationToolbar'", Toolbar.class);
    target.mTravelcardListView = Utils.findRequiredViewAsType(source, R.ViewIds.rvTravelCard, "field 'mTravelcardListView'", RecyclerView.class);
    // Found once as a plain View so that one reference serves as the field, as the listener host
    // and as btnActionView. The ids in this file come from R.ViewIds, not R.id.
    View view = Utils.findRequiredView(source, R.ViewIds.btnAction, "field 'btnAction' and method 'onAddTravelCardClicked'");
    target.btnAction = Utils.castView(view, R.ViewIds.btnAction, "field 'btnAction'", AppCompatButton.class);
    btnActionView = view;
    // After a click the debouncing listener drops further taps until the main thread re-enables
    // it, so a quick burst of taps calls onAddTravelCardClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTravelCardClicked();
      }
    });
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.ViewIds.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    TravelcardReservationPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravelCardReservationToolbar = null;
    target.mTravelcardListView = null;
    target.btnAction = null;
    target.mViewFlipper = null;

    // Detaching the listener stops the button from keeping the unbound target reachable through
    // the anonymous class.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
