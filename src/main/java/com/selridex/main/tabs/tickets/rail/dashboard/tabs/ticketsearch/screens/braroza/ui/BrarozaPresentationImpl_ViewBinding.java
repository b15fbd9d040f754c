/*
 * Connects BrarozaPresentationImpl's four view fields to views found by id in the given root, and
 * clears them again on unbind. Each lookup throws if the id is absent or the view has another
 * type, and the quoted field name is used in that error message.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class BrarozaPresentationImpl_ViewBinding implements Unbinder {
  private BrarozaPresentationImpl target;

  public BrarozaPresentationImpl_ViewBinding(BrarozaPresentationImpl target, View source) {
    this.target = target;

    target.mGarvoriaToolbar = Utils.findRequiredViewAsType(source, R.id.garvoriaToolbar, "field 'mGarvoriaToolbar'", Toolbar.class);
    target.mGarvoriaList = Utils.findRequiredViewAsType(source, R.id.garvoriaList, "field 'mGarvoriaList'", RecyclerView.class);
    target.mGarvoriaProgressBar = Utils.findRequiredViewAsType(source, R.id.garvoriaProgressBar, "field 'mGarvoriaProgressBar'", ProgressBar.class);
    target.mGarvoriaErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.garvoriaErrorMessageTextView, "field 'mGarvoriaErrorMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BrarozaPresentationImpl target = this.target;
    // The first unbind nulls target, so a second call finds null here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGarvoriaToolbar = null;
    target.mGarvoriaList = null;
    target.mGarvoriaProgressBar = null;
    target.mGarvoriaErrorMessageTextView = null;
  }
}
