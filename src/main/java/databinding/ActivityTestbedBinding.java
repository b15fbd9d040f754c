/*
 * Binds the activity_testbed layout to typed fields. inflate inflates the layout, adds it to a
 * parent if asked, and then calls bind. bind looks up each child by id in a fixed order and stops
 * at the first missing one, throwing with that id's resource name. Only when all lookups succeed
 * does it cast the root to FrameLayout and call the private constructor, so every public field of
 * an instance is non-null and stays fixed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import com.selridex.gallania.banners.PromoBanner;
import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.gallania.graphicheaders.PrimaryLargeGraphicHeader;
import com.selridex.gallania.graphicheaders.PrimaryMediumGraphicHeader;
import com.selridex.gallania.headers.SubHeaderCheckboxView;
import com.selridex.gallania.listview.ListDividerChipView;
import com.selridex.gallania.listview.ListEmptyView;
import com.selridex.gallania.listview.ListItemSmallView;
import com.selridex.gallania.segmented.SegmentedControl;
import com.selridex.gallania.text.JourneyDescriptionView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds the widget gallery layout (activity_testbed): the gallania views it shows, the buttons
 * that drive them and the empty list view that replaces the content.
 */
public final class ActivityTestbedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, so a layout whose
   * root is not a FrameLayout fails with ClassCastException after every id has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking content_layout is reported before any other id is
   * checked.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ListItemSmallView listItemFirst;

  @NonNull
  public final ListItemSmallView listItemSecond;

  @NonNull
  public final ListItemSmallView listItemThird;

  /**
   * actionLabelItem, actionLabelColorItem and disabledView share the ListItemSmallView type with
   * the three list items; only their ids tell them apart.
   */
  @NonNull
  public final ListItemSmallView actionLabelItem;

  @NonNull
  public final ListItemSmallView actionLabelColorItem;

  @NonNull
  public final ListItemSmallView disabledView;

  /**
   * A plain TextView, looked up by read_more_view in the same way as the gallania views.
   */
  @NonNull
  public final TextView readMoreView;

  @NonNull
  public final PrimaryLargeGraphicHeader graphicHeader;

  /**
   * Same type as graphicHeader; the two are bound by different ids, graphic_header and
   * background_graphic_view.
   */
  @NonNull
  public final PrimaryLargeGraphicHeader backgroundGraphicView;

  /**
   * logoChip and textChip are both ListDividerChipView, set from logo_chip and text_chip.
   */
  @NonNull
  public final ListDividerChipView logoChip;

  @NonNull
  public final ListDividerChipView textChip;

  @NonNull
  public final PrimaryMediumGraphicHeader descriptionView;

  /**
   * journeyCard1 to journeyCard5 come from journey_card_1 to journey_card_5, in that order.
   */
  @NonNull
  public final JourneyDescriptionView journeyCard1;

  @NonNull
  public final JourneyDescriptionView journeyCard2;

  @NonNull
  public final JourneyDescriptionView journeyCard3;

  @NonNull
  public final JourneyDescriptionView journeyCard4;

  @NonNull
  public final JourneyDescriptionView journeyCard5;

  @NonNull
  public final SegmentedControl segmentedControl;

  /**
   * A plain Button, unlike actionButton, which is a PrimaryButton.
   */
  @NonNull
  public final Button segmentedControlButton;

  @NonNull
  public final PromoBanner upgradeBanner;

  /**
   * Same PromoBanner type as upgradeBanner, found by promo_banner.
   */
  @NonNull
  public final PromoBanner promoBanner;

  @NonNull
  public final PrimaryButton actionButton;

  /**
   * subHeaderCheckbox1 and subHeaderCheckbox2 share SubHeaderCheckboxView and differ only by their
   * ids, sub_header_checkbox_1 and sub_header_checkbox_2.
   */
  @NonNull
  public final SubHeaderCheckboxView subHeaderCheckbox1;

  @NonNull
  public final SubHeaderCheckboxView subHeaderCheckbox2;

  @NonNull
  public final Button showEmptyListButton;

  /**
   * The last id that bind checks; reaching it means every other view was found.
   */
  @NonNull
  public final ListEmptyView emptyListView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityTestbedBinding(@NonNull FrameLayout rootView, @NonNull ScrollView contentLayout, @NonNull ListItemSmallView listItemFirst, @NonNull ListItemSmallView listItemSecond, @NonNull ListItemSmallView listItemThird, @NonNull ListItemSmallView actionLabelItem, @NonNull ListItemSmallView actionLabelColorItem, @NonNull ListItemSmallView disabledView, @NonNull TextView readMoreView, @NonNull PrimaryLargeGraphicHeader graphicHeader, @NonNull PrimaryLargeGraphicHeader backgroundGraphicView, @NonNull ListDividerChipView logoChip, @NonNull ListDividerChipView textChip, @NonNull PrimaryMediumGraphicHeader descriptionView, @NonNull JourneyDescriptionView journeyCard1, @NonNull JourneyDescriptionView journeyCard2, @NonNull JourneyDescriptionView journeyCard3, @NonNull JourneyDescriptionView journeyCard4, @NonNull JourneyDescriptionView journeyCard5, @NonNull SegmentedControl segmentedControl, @NonNull Button segmentedControlButton, @NonNull PromoBanner upgradeBanner, @NonNull PromoBanner promoBanner, @NonNull PrimaryButton actionButton, @NonNull SubHeaderCheckboxView subHeaderCheckbox1, @NonNull SubHeaderCheckboxView subHeaderCheckbox2, @NonNull Button showEmptyListButton, @NonNull ListEmptyView emptyListView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listItemFirst = listItemFirst;
    this.listItemSecond = listItemSecond;
    this.listItemThird = listItemThird;
    this.actionLabelItem = actionLabelItem;
    this.actionLabelColorItem = actionLabelColorItem;
    this.disabledView = disabledView;
    this.readMoreView = readMoreView;
    this.graphicHeader = graphicHeader;
    this.backgroundGraphicView = backgroundGraphicView;
    this.logoChip = logoChip;
    this.textChip = textChip;
    this.descriptionView = descriptionView;
    this.journeyCard1 = journeyCard1;
    this.journeyCard2 = journeyCard2;
    this.journeyCard3 = journeyCard3;
    this.journeyCard4 = journeyCard4;
    this.journeyCard5 = journeyCard5;
    this.segmentedControl = segmentedControl;
    this.segmentedControlButton = segmentedControlButton;
    this.upgradeBanner = upgradeBanner;
    this.promoBanner = promoBanner;
    this.actionButton = actionButton;
    this.subHeaderCheckbox1 = subHeaderCheckbox1;
    this.subHeaderCheckbox2 = subHeaderCheckbox2;
    this.showEmptyListButton = showEmptyListButton;
    this.emptyListView = emptyListView;
  }

  /**
   * Returns the FrameLayout root that bind received, not a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestbedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams from a parent and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent, when present, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_testbed, parent, false);
    if (attachToParent) {
      // This manual add takes the place of attachToRoot; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so an attached root is already inside parent if a
    // lookup then fails.
    return bind(root);
  }

  @NonNull
  public static ActivityTestbedBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first one missing is named in the exception.
    int id;
    // A labelled block: any failed lookup breaks out of it to the throw below, and only a full
    // pass reaches the return inside it.
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.content_layout;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_item_first;
      ListItemSmallView listItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (listItemFirst == null) {
        break missingId;
      }

      // Example: if list_item_second is absent, id holds R.id.list_item_second when the break runs
      // and the exception names it; list_item_third and every later id are never looked up.
      id = R.id.list_item_second;
      ListItemSmallView listItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (listItemSecond == null) {
        break missingId;
      }

      id = R.id.list_item_third;
      ListItemSmallView listItemThird = ViewBindings.findChildViewById(rootView, id);
      if (listItemThird == null) {
        break missingId;
      }

      id = R.id.action_label_item;
      ListItemSmallView actionLabelItem = ViewBindings.findChildViewById(rootView, id);
      if (actionLabelItem == null) {
        break missingId;
      }

      id = R.id.action_label_color_item;
      ListItemSmallView actionLabelColorItem = ViewBindings.findChildViewById(rootView, id);
      if (actionLabelColorItem == null) {
        break missingId;
      }

      id = R.id.disabled_view;
      ListItemSmallView disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.read_more_view;
      TextView readMoreView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreView == null) {
        break missingId;
      }

      id = R.id.graphic_header;
      PrimaryLargeGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.background_graphic_view;
      PrimaryLargeGraphicHeader backgroundGraphicView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGraphicView == null) {
        break missingId;
      }

      id = R.id.logo_chip;
      ListDividerChipView logoChip = ViewBindings.findChildViewById(rootView, id);
      if (logoChip == null) {
        break missingId;
      }

      id = R.id.text_chip;
      ListDividerChipView textChip = ViewBindings.findChildViewById(rootView, id);
      if (textChip == null) {
        break missingId;
      }

      id = R.id.description_view;
      PrimaryMediumGraphicHeader descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.journey_card_1;
      JourneyDescriptionView journeyCard1 = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard1 == null) {
        break missingId;
      }

      id = R.id.journey_card_2;
      JourneyDescriptionView journeyCard2 = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard2 == null) {
        break missingId;
      }

      id = R.id.journey_card_3;
      JourneyDescriptionView journeyCard3 = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard3 == null) {
        break missingId;
      }

      id = R.id.journey_card_4;
      JourneyDescriptionView journeyCard4 = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard4 == null) {
        break missingId;
      }

      // Each of the five cards is checked separately, so a layout with only four cards fails here
      // at journey_card_5.
      id = R.id.journey_card_5;
      JourneyDescriptionView journeyCard5 = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard5 == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      SegmentedControl segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.segmented_control_button;
      Button segmentedControlButton = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButton == null) {
        break missingId;
      }

      id = R.id.upgrade_banner;
      PromoBanner upgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBanner == null) {
        break missingId;
      }

      id = R.id.promo_banner;
      PromoBanner promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.action_button;
      PrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sub_header_checkbox_1;
      SubHeaderCheckboxView subHeaderCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderCheckbox1 == null) {
        break missingId;
      }

      id = R.id.sub_header_checkbox_2;
      SubHeaderCheckboxView subHeaderCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderCheckbox2 == null) {
        break missingId;
      }

      id = R.id.show_empty_list_button;
      Button showEmptyListButton = ViewBindings.findChildViewById(rootView, id);
      if (showEmptyListButton == null) {
        break missingId;
      }

      id = R.id.empty_list_view;
      ListEmptyView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded; the root cast here is the one check still
      // left.
      return new ActivityTestbedBinding((FrameLayout) rootView, contentLayout, listItemFirst, listItemSecond, listItemThird, actionLabelItem, actionLabelColorItem, disabledView, readMoreView, graphicHeader, backgroundGraphicView, logoChip, textChip, descriptionView, journeyCard1, journeyCard2, journeyCard3, journeyCard4, journeyCard5, segmentedControl, segmentedControlButton, upgradeBanner, promoBanner, actionButton, subHeaderCheckbox1, subHeaderCheckbox2, showEmptyListButton, emptyListView);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/list_item_second, which reads better than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, and the exception type is
    // NullPointerException rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
