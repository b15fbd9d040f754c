/*
 * ButterKnife binder for GarvoriaListPresentationImpl.GarvoriaViewDecorator. Its constructor
 * requires source to hold R.id.garvoriaName as a TextView, and findRequiredViewAsType enforces
 * this by throwing when the view is missing or of another type.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class GarvoriaListPresentationImpl$GarvoriaViewDecorator_ViewBinding implements Unbinder {
  public GarvoriaListPresentationImpl$GarvoriaViewDecorator_ViewBinding(GarvoriaListPresentationImpl.GarvoriaViewDecorator target,
      View source) {
    Utils.findRequiredViewAsType(source, R.id.garvoriaName, "field 'garvoriaNameView'", TextView.class);
    // GarvoriaViewDecorator declares no field to receive the view
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
