/*
 * Binds a region row holder to its views: the constructor looks up the container, title and radio
 * button in the source view and stores them on the holder, then routes radio button clicks to the
 * holder's onRegionSelected. unbind undoes this by clearing the holder's fields and removing the
 * click listener, and it may run only once per binding.
 */
package com.selridex.regions.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.RegionViewHolder target;

  /**
   * Kept apart from the holder field so that unbind can still detach the click listener after the
   * holder's own reference is cleared.
   */
  private View regionSelectedView;

  public RegionAdapter$RegionViewHolder_ViewBinding(final RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.regionContainer = Utils.findRequiredView(source, R.id.regionContainer, "field 'regionContainer'");
    target.regionTitle = Utils.findRequiredViewAsType(source, R.id.regionTitle, "field 'regionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regionSelectedRadioButton, "field 'regionSelectedRadioButton' and method 'onRegionSelected'");
    target.regionSelectedRadioButton = Utils.castView(view, R.id.regionSelectedRadioButton, "field 'regionSelectedRadioButton'", RadioButton.class);
    regionSelectedView = view;
    // Taps reach the holder through a debouncing listener, so rapid repeat clicks may be dropped
    // instead of each calling onRegionSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionSelected();
      }
    });
  }

  @Override
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionContainer = null;
    target.regionTitle = null;
    target.regionSelectedRadioButton = null;

    regionSelectedView.setOnClickListener(null);
    regionSelectedView = null;
  }
}
