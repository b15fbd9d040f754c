/*
 * Fills GarteRexPresentationImpl's three view fields from a root view and routes the two buttons'
 * clicks to its handler methods, then undoes all of it in unbind. The constructor looks up each
 * id, casts the view to the field's type, and keeps both button views so their listeners can be
 * cleared later. unbind works once; a second call throws.
 */
package com.selridex.main.tabs.tickets.bus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GarteRexPresentationImpl_ViewBinding implements Unbinder {
  private GarteRexPresentationImpl target;

  /**
   * The button views are kept here rather than read back from the target, because unbind nulls the
   * target's fields before it clears the listeners.
   */
  private View ticketAppButtonView;

  private View googlePlayButtonView;

  public GarteRexPresentationImpl_ViewBinding(final GarteRexPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing
    // from source or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ticketAppButton, "field 'mTicketAppButton' and method 'ticketAppButtonClicked'");
    target.mTicketAppButton = Utils.castView(view, R.id.ticketAppButton, "field 'mTicketAppButton'", Button.class);
    ticketAppButtonView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketAppButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.googlePlayButton, "field 'mGooglePlayButton' and method 'googlePlayButtonClicked'");
    target.mGooglePlayButton = Utils.castView(view, R.id.googlePlayButton, "field 'mGooglePlayButton'", ImageButton.class);
    googlePlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googlePlayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GarteRexPresentationImpl target = this.target;
    // Because target is nulled below, this check makes any second unbind fail fast instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTicketAppButton = null;
    target.mGooglePlayButton = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the presenter reachable.
    ticketAppButtonView.setOnClickListener(null);
    ticketAppButtonView = null;
    googlePlayButtonView.setOnClickListener(null);
    googlePlayButtonView = null;
  }
}
