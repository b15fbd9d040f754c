/*
 * Inflates the fragment_route_details layout and binds its LinearLayout root to typed fields for
 * an app bar, a collapsing toolbar layout, a coordinator layout, a MapView, a toolbar, a
 * RecyclerView and a RouteSummaryView. inflate inflates unattached, attaches by hand if asked, and
 * passes the root to bind. bind finds the seven children in a fixed order and throws naming the
 * first one absent. The root cast comes only after all seven are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.southwesttrains.journeyplanner.R;

public final class RouteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Held only as a view: this binding forwards no lifecycle calls to the MapView, which the Maps
   * SDK expects its host to do.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar routeDetailsToolbar;

  @NonNull
  public final RecyclerView routeStepsList;

  @NonNull
  public final RouteSummaryView routeSummaryView;

  private RouteDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MapView mapView,
      @NonNull Toolbar routeDetailsToolbar, @NonNull RecyclerView routeStepsList,
      @NonNull RouteSummaryView routeSummaryView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.mapView = mapView;
    this.routeDetailsToolbar = routeDetailsToolbar;
    this.routeStepsList = routeStepsList;
    this.routeSummaryView = routeSummaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated LinearLayout rather than parent, which
    // bind needs for its root cast.
    View root = inflater.inflate(R.layout.fragment_route_details, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView, before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The field is mapView but the layout id is map, so the error for a missing map view names
      // map.
      id = R.id.map;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.routeDetailsToolbar;
      Toolbar routeDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsToolbar == null) {
        break missingId;
      }

      // Likewise routeStepsList is found under the id routeStepsListView.
      id = R.id.routeStepsListView;
      RecyclerView routeStepsList = ViewBindings.findChildViewById(rootView, id);
      if (routeStepsList == null) {
        break missingId;
      }

      id = R.id.routeSummaryView;
      RouteSummaryView routeSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (routeSummaryView == null) {
        break missingId;
      }

      // Example: if all seven lookups succeed but the root is not a LinearLayout, this cast throws
      // a ClassCastException, not the missing-view NullPointerException.
      return new RouteDetailsBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, mapView, routeDetailsToolbar,
          routeStepsList, routeSummaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
