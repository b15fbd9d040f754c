/*
 * Finds each dashboard view in a source view hierarchy and assigns it to a field of a
 * DashboardPresentationImpl, and wires one click handler to the search field. unbind reverses this
 * by nulling the same fields and removing that click listener. The constructor does all binding,
 * so unbind may run only after it and only once, because it clears the stored target and throws on
 * a second call. The search field view is kept in its own field so unbind can still reach it after
 * the target's fields are nulled.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selridex.app.ui.alert.AlertView;
import com.selridex.app.ui.card.CardView;
import com.selridex.app.ui.map.TouchableNestedScrollView;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.app.ui.offer.OfferView;
import com.southwesttrains.journeyplanner.R;

public class DashboardPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Presentation whose fields are filled here; unbind sets this to null to mark the bindings as
   * cleared.
   */
  private DashboardPresentationImpl target;

  /**
   * Search field view kept separately from the target so unbind can detach the click listener set
   * on it.
   */
  private View searchFieldValueEditView;

  /**
   * Each required lookup throws an IllegalStateException, quoting the given field description, if
   * the id is absent; the AsType and castView variants also throw if the view has another class,
   * so a layout mismatch fails here rather than later.
   */
  public DashboardPresentationImpl_ViewBinding(final DashboardPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.mLogoContainer = Utils.findRequiredView(source, R.id.toolbar, "field 'mLogoContainer'");
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'mSearchContainer'", LinearLayout.class);
    target.mOpenMapTopContainer = Utils.findRequiredView(source, R.id.openMapTopContainer, "field 'mOpenMapTopContainer'");
    // One lookup serves both the field and the click binding, so the description names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.searchFieldValueEdit, "field 'mSearchFieldValueEdit' and method 'onSearchFieldValueEditClick'");
    target.mSearchFieldValueEdit = Utils.castView(view, R.id.searchFieldValueEdit, "field 'mSearchFieldValueEdit'", AppCompatEditText.class);
    searchFieldValueEditView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, so a fast double tap calls onSearchFieldValueEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFieldValueEditClick();
      }
    });
    target.mLiveTimesContainer = Utils.findRequiredView(source, R.id.liveTimesInfoContainer, "field 'mLiveTimesContainer'");
    target.mMapWindowView = Utils.findRequiredView(source, R.id.mapWindow, "field 'mMapWindowView'");
    target.mOpenCloseMapContainer = Utils.findRequiredViewAsType(source, R.id.openCloseMapContainer, "field 'mOpenCloseMapContainer'", LinearLayout.class);
    target.mTextCloseMapButton = Utils.findRequiredViewAsType(source, R.id.textOpenCloseMap, "field 'mTextCloseMapButton'", TextView.class);
    target.mIconCloseMapButton = Utils.findRequiredViewAsType(source, R.id.iconOpenCloseMap, "field 'mIconCloseMapButton'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mScrollView'", TouchableNestedScrollView.class);
    target.mSavedPlacesCard = Utils.findRequiredViewAsType(source, R.id.savedPlacesCard, "field 'mSavedPlacesCard'", CardView.class);
    target.mSavedStopsAndStationsCard = Utils.findRequiredViewAsType(source, R.id.savedStopsAndStationsCard, "field 'mSavedStopsAndStationsCard'", CardView.class);
    target.mSavedBusRoutesCard = Utils.findRequiredViewAsType(source, R.id.savedBusRoutesCard, "field 'mSavedBusRoutesCard'", CardView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", WalkingDistanceMapView.class);
    target.mRecentSearchesCard = Utils.findRequiredViewAsType(source, R.id.recentSearchesCard, "field 'mRecentSearchesCard'", CardView.class);
    target.mContentContainerView = Utils.findRequiredView(source, R.id.contentContainerView, "field 'mContentContainerView'");
    target.mAlertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'mAlertView'", AlertView.class);
    target.mOfferView = Utils.findRequiredViewAsType(source, R.id.offerView, "field 'mOfferView'", OfferView.class);
    target.mFooterSpace = Utils.findRequiredView(source, R.id.footerSpace, "field 'mFooterSpace'");
    target.mFooterImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'mFooterImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, checks it, then clears the field before nulling views, so a
    // second unbind fails at once instead of clearing twice.
    DashboardPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoContainer = null;
    target.mSearchContainer = null;
    target.mOpenMapTopContainer = null;
    target.mSearchFieldValueEdit = null;
    target.mLiveTimesContainer = null;
    target.mMapWindowView = null;
    target.mOpenCloseMapContainer = null;
    target.mTextCloseMapButton = null;
    target.mIconCloseMapButton = null;
    target.mScrollView = null;
    target.mSavedPlacesCard = null;
    target.mSavedStopsAndStationsCard = null;
    target.mSavedBusRoutesCard = null;
    target.mMapView = null;
    target.mRecentSearchesCard = null;
    target.mContentContainerView = null;
    target.mAlertView = null;
    target.mOfferView = null;
    target.mFooterSpace = null;
    target.mFooterImage = null;

    // The anonymous listener holds the target, so removing it stops the view from keeping the
    // presentation reachable.
    searchFieldValueEditView.setOnClickListener(null);
    searchFieldValueEditView = null;
  }
}
