/*
 * Looks up the four views of the region screen in the source view and assigns them to the
 * presentation's fields. findRequiredViewAsType throws if an id is missing or the view has another
 * type, so a layout lacking any of these views fails at bind time rather than on first use. unbind
 * nulls all four fields and throws IllegalStateException if it is called twice.
 */
package com.selridex.regions.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class RegionPresentationImpl_ViewBinding implements Unbinder {
  private RegionPresentationImpl target;

  public RegionPresentationImpl_ViewBinding(RegionPresentationImpl target, View source) {
    this.target = target;

    target.mSelectRegionToolbar = Utils.findRequiredViewAsType(source, R.id.selectRegionToolbar, "field 'mSelectRegionToolbar'", Toolbar.class);
    target.mRegionList = Utils.findRequiredViewAsType(source, R.id.regionList, "field 'mRegionList'", RecyclerView.class);
    target.mRegionProgressBar = Utils.findRequiredViewAsType(source, R.id.regionProgressBar, "field 'mRegionProgressBar'", ProgressBar.class);
    target.mRegionErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.selectRegionErrorMessageTextView, "field 'mRegionErrorMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind on this binding throw.
    this.target = null;

    target.mSelectRegionToolbar = null;
    target.mRegionList = null;
    target.mRegionProgressBar = null;
    target.mRegionErrorMessageTextView = null;
  }
}
