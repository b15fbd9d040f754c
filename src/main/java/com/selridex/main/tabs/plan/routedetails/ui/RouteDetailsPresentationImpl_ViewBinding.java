/*
 * Looks up the app bar, steps list, route summary view and map view by id in the given view and
 * assigns them to the presentation's fields. ButterKnife's Utils throws if any of them is missing
 * or has another type. unbind nulls all four fields and the back-reference, and a second call
 * throws. Once the map view field is nulled, the presentation's lifecycle methods skip it through
 * their null checks.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.southwesttrains.journeyplanner.R;

public class RouteDetailsPresentationImpl_ViewBinding implements Unbinder {
  private RouteDetailsPresentationImpl presentation;

  public RouteDetailsPresentationImpl_ViewBinding(RouteDetailsPresentationImpl presentation, View view) {
    this.presentation = presentation;
    presentation.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    presentation.mStepsRecyclerView = Utils.findRequiredViewAsType(view, R.id.routeStepsListView, "field 'mStepsRecyclerView'", RecyclerView.class);
    presentation.mRouteSummaryView = Utils.findRequiredViewAsType(view, R.id.routeSummaryView, "field 'mRouteSummaryView'", RouteSummaryView.class);
    presentation.mMapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    RouteDetailsPresentationImpl presentation = this.presentation;
    if(presentation == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The reference is dropped first, which is what makes a repeated unbind fail with the
      // exception above.
      this.presentation = null;
      presentation.mAppBarLayout = null;
      presentation.mStepsRecyclerView = null;
      presentation.mRouteSummaryView = null;
      presentation.mMapView = null;
    }
  }
}
