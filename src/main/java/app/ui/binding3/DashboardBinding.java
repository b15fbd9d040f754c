/*
 * Holds typed references to nineteen views and sub-layouts of the dashboard layout, plus its
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind looks up each id
 * under the root in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Five of the entries are included sub-layouts: for those,
 * bind finds the container view and then wraps it in that layout's own binding, which runs its own
 * lookups. The private constructor sets every reference once, and none of them change afterwards.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.toolbar.IconToolbarBinding;
import com.selridex.app.ui.alert.AlertViewDashbard;
import com.selridex.app.ui.card.CardView;
import com.selridex.app.ui.map.TouchableNestedScrollView;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.app.ui.offer.OfferView;
import com.southwesttrains.journeyplanner.R;

public final class DashboardBinding implements ViewBinding {
  /**
   * The inflated layout's top view is kept private and exposed through getRoot. getRoot narrows
   * ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  private final RelativeLayout root;

  public final AlertViewDashbard alertView;

  public final LinearLayout contentContainerView;

  public final ImageView footerImage;

  public final Space footerSpace;

  /**
   * This is a binding of the included live-times sub-layout rather than a view; its own fields
   * reach the views inside that sub-layout.
   */
  public final BusTrainPinsBinding liveTimesInfoContainer;

  public final WalkingDistanceMapView map;

  public final FrameLayout mapViewContainer;

  public final View mapWindow;

  public final TouchableNestedScrollView nestedScrollView;

  public final OfferView offerView;

  public final OpenCloseMapBinding openCloseMapContainer;

  public final SearchFieldBinding openMapSearchField;

  public final LinearLayout openMapTopContainer;

  public final CardView recentSearchesCard;

  public final CardView savedBusRoutesCard;

  public final CardView savedPlacesCard;

  public final CardView savedStopsAndStationsCard;

  public final FromToSwitchBinding searchContainer;

  /**
   * The toolbar binding is a class from another package; bind hands the toolbar container to it so
   * it can look up the views inside.
   */
  public final IconToolbarBinding toolbar;

  private DashboardBinding(RelativeLayout root, AlertViewDashbard alertView,
      LinearLayout contentContainerView, ImageView footerImage,
      Space footerSpace, BusTrainPinsBinding liveTimesInfoContainer,
      WalkingDistanceMapView map, FrameLayout mapViewContainer,
      View mapWindow, TouchableNestedScrollView nestedScrollView,
      OfferView offerView, OpenCloseMapBinding openCloseMapContainer,
      SearchFieldBinding openMapSearchField, LinearLayout openMapTopContainer,
      CardView recentSearchesCard, CardView savedBusRoutesCard,
      CardView savedPlacesCard, CardView savedStopsAndStationsCard,
      FromToSwitchBinding searchContainer, IconToolbarBinding toolbar) {
    this.root = root;
    this.alertView = alertView;
    this.contentContainerView = contentContainerView;
    this.footerImage = footerImage;
    this.footerSpace = footerSpace;
    this.liveTimesInfoContainer = liveTimesInfoContainer;
    this.map = map;
    this.mapViewContainer = mapViewContainer;
    this.mapWindow = mapWindow;
    this.nestedScrollView = nestedScrollView;
    this.offerView = offerView;
    this.openCloseMapContainer = openCloseMapContainer;
    this.openMapSearchField = openMapSearchField;
    this.openMapTopContainer = openMapTopContainer;
    this.recentSearchesCard = recentSearchesCard;
    this.savedBusRoutesCard = savedBusRoutesCard;
    this.savedPlacesCard = savedPlacesCard;
    this.savedStopsAndStationsCard = savedStopsAndStationsCard;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when it will be attached, so the
    // returned View is the layout's own root and not parent. Passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      // The view is added before bind runs, so a bind that throws still leaves the new view
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only beneath rootView by walking its children, so rootView itself
   * is never matched. rootView must be a RelativeLayout for the cast in the return statement.
   */
  public static DashboardBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // In this labeled block, a null lookup breaks out with id still holding the id that failed,
    // skipping the return and falling to the throw. Lookups run in field order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.alertView;
      AlertViewDashbard alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.contentContainerView;
      LinearLayout contentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerView == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footerSpace;
      Space footerSpace = ViewBindings.findChildViewById(rootView, id);
      if (footerSpace == null) {
        break missingId;
      }

      id = R.id.liveTimesInfoContainer;
      // This is found as a plain View because it is the container of an included sub-layout; the
      // next line hands it to that layout's bind.
      View liveTimesInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTimesInfoContainer == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the sub-layout throws from
      // there, naming its own id, before later dashboard ids such as map are checked.
      BusTrainPinsBinding binding_liveTimesInfoContainer = BusTrainPinsBinding.bind(liveTimesInfoContainer);

      id = R.id.map;
      WalkingDistanceMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.mapWindow;
      View mapWindow = ViewBindings.findChildViewById(rootView, id);
      if (mapWindow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      TouchableNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offerView;
      OfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.openCloseMapContainer;
      View openCloseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (openCloseMapContainer == null) {
        break missingId;
      }
      OpenCloseMapBinding binding_openCloseMapContainer = OpenCloseMapBinding.bind(openCloseMapContainer);

      id = R.id.openMapSearchField;
      View openMapSearchField = ViewBindings.findChildViewById(rootView, id);
      if (openMapSearchField == null) {
        break missingId;
      }
      SearchFieldBinding binding_openMapSearchField = SearchFieldBinding.bind(openMapSearchField);

      id = R.id.openMapTopContainer;
      LinearLayout openMapTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (openMapTopContainer == null) {
        break missingId;
      }

      id = R.id.recentSearchesCard;
      CardView recentSearchesCard = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCard == null) {
        break missingId;
      }

      id = R.id.savedBusRoutesCard;
      CardView savedBusRoutesCard = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRoutesCard == null) {
        break missingId;
      }

      id = R.id.savedPlacesCard;
      CardView savedPlacesCard = ViewBindings.findChildViewById(rootView, id);
      if (savedPlacesCard == null) {
        break missingId;
      }

      id = R.id.savedStopsAndStationsCard;
      CardView savedStopsAndStationsCard = ViewBindings.findChildViewById(rootView, id);
      if (savedStopsAndStationsCard == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      FromToSwitchBinding binding_searchContainer = FromToSwitchBinding.bind(searchContainer);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IconToolbarBinding binding_toolbar = IconToolbarBinding.bind(toolbar);

      // The RelativeLayout cast happens only after every lookup succeeds. A root of another type
      // passes all checks and then fails here with ClassCastException instead of the message
      // below.
      return new DashboardBinding((RelativeLayout) rootView, alertView, contentContainerView,
          footerImage, footerSpace, binding_liveTimesInfoContainer, map, mapViewContainer,
          mapWindow, nestedScrollView, offerView, binding_openCloseMapContainer,
          binding_openMapSearchField, openMapTopContainer, recentSearchesCard, savedBusRoutesCard,
          savedPlacesCard, savedStopsAndStationsCard, binding_searchContainer, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing footerImage
    // yields package:id/footerImage, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
