/*
 * Binds GalneTorPresentationImpl's toolbar and RecyclerView fields by id from the root view,
 * throwing if either is missing or of the wrong type, and clears both on unbind.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GalneTorPresentationImpl_ViewBinding implements Unbinder {
  private GalneTorPresentationImpl target;

  public GalneTorPresentationImpl_ViewBinding(GalneTorPresentationImpl target,
      View source) {
    this.target = target;

    target.mGalneTorToolbar = Utils.findRequiredViewAsType(source, R.id.galneTorToolbar, "field 'mGalneTorToolbar'", Toolbar.class);
    target.mGalneTorRecyclerView = Utils.findRequiredViewAsType(source, R.id.galneTorRecyclerView, "field 'mGalneTorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalneTorPresentationImpl target = this.target;
    // The first unbind nulls target, so calling it again throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalneTorToolbar = null;
    target.mGalneTorRecyclerView = null;
  }
}
