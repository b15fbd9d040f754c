/*
 * Binds the item_ticket_basket_details layout, a ConstraintLayout root with 22 required children.
 * These are a ticket details button with chevron, icon and text, header and passenger count rows,
 * title, price and description texts, journey views, two dividers and four included layouts. bind
 * looks up each child in a fixed order, stops at the first missing id and throws with its resource
 * name. Each include is looked up as a plain view and wrapped in its own nested binding before the
 * next lookup. inflate only creates the view tree and delegates to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketDetailJourney;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketDetailJourneySeason;
import com.southwesttrains.journeyplanner.R;

public final class TicketDetailBasketBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout ticketDetailsButton;

  public final ImageView ticketDetailsChevron;

  public final ImageView ticketDetailsIcon;

  public final TextView ticketDetailsText;

  /**
   * Nested binding built from the view with the chip id. The chip's inner views are reached
   * through this object.
   */
  public final ListDividerChipBinding chip;

  public final ListDividerSurface divider;

  /**
   * The outward and return journeys share the TicketDetailJourney type and differ only by id.
   * journeySeason uses its own type.
   */
  public final TicketDetailJourney journeyOutward;

  public final TicketDetailJourney journeyReturn;

  public final TicketDetailJourneySeason journeySeason;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout passengerCountLayout;

  public final ImageView passengerCountIcon;

  public final TextView passengerCountText;

  public final LinearLayout journeyContainer;

  /**
   * Nested binding for the included view with the outward id, built by JourneyItemBinding.bind.
   */
  public final JourneyItemBinding outward;

  /**
   * outwardTitle and summary share JourneyDescriptionBinding but wrap different included views,
   * found by the outwardTitle and summary ids. Each field therefore reaches its own set of inner
   * views.
   */
  public final JourneyDescriptionBinding outwardTitle;

  public final JourneyDescriptionBinding summary;

  public final ListDividerSurface summaryDivider;

  public final LinearLayout testLayout;

  public final TextView ticketDescription;

  public final TextView ticketPrice;

  public final TextView ticketTitle;

  private TicketDetailBasketBinding(ConstraintLayout rootView, ConstraintLayout ticketDetailsButton,
      ImageView ticketDetailsChevron, ImageView ticketDetailsIcon, TextView ticketDetailsText,
      ListDividerChipBinding chip, ListDividerSurface divider, TicketDetailJourney journeyOutward,
      TicketDetailJourney journeyReturn, TicketDetailJourneySeason journeySeason,
      ConstraintLayout headerLayout, ConstraintLayout passengerCountLayout,
      ImageView passengerCountIcon, TextView passengerCountText, LinearLayout journeyContainer,
      JourneyItemBinding outward, JourneyDescriptionBinding outwardTitle,
      JourneyDescriptionBinding summary, ListDividerSurface summaryDivider, LinearLayout testLayout,
      TextView ticketDescription, TextView ticketPrice, TextView ticketTitle) {
    this.rootView = rootView;
    this.ticketDetailsButton = ticketDetailsButton;
    this.ticketDetailsChevron = ticketDetailsChevron;
    this.ticketDetailsIcon = ticketDetailsIcon;
    this.ticketDetailsText = ticketDetailsText;
    this.chip = chip;
    this.divider = divider;
    this.journeyOutward = journeyOutward;
    this.journeyReturn = journeyReturn;
    this.journeySeason = journeySeason;
    this.headerLayout = headerLayout;
    this.passengerCountLayout = passengerCountLayout;
    this.passengerCountIcon = passengerCountIcon;
    this.passengerCountText = passengerCountText;
    this.journeyContainer = journeyContainer;
    this.outward = outward;
    this.outwardTitle = outwardTitle;
    this.summary = summary;
    this.summaryDivider = summaryDivider;
    this.testLayout = testLayout;
    this.ticketDescription = ticketDescription;
    this.ticketPrice = ticketPrice;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, and a given parent only
    // supplies layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_basket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBasketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit. id is reassigned before each
    // lookup, so when a break lands after the block, id names the child that was missing. With 22
    // lookups in order, only the first absent id is reported even if several are missing.
    missingId: {
      id = R.id.button_ticket_details;
      ConstraintLayout ticketDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsButton == null) {
        break missingId;
      }

      id = R.id.button_ticket_details_chevron;
      ImageView ticketDetailsChevron = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsChevron == null) {
        break missingId;
      }

      id = R.id.button_ticket_details_icon;
      ImageView ticketDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsIcon == null) {
        break missingId;
      }

      id = R.id.button_ticket_details_text;
      TextView ticketDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsText == null) {
        break missingId;
      }

      id = R.id.chip;
      // Looked up as a plain View and passed to ListDividerChipBinding.bind, which resolves the
      // chip's own children. That nested bind runs before the divider lookup, so anything it
      // throws comes first.
      View chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }
      ListDividerChipBinding binding_chip = ListDividerChipBinding.bind(chip);

      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.journeyOutward;
      TicketDetailJourney journeyOutward = ViewBindings.findChildViewById(rootView, id);
      if (journeyOutward == null) {
        break missingId;
      }

      id = R.id.journeyReturn;
      TicketDetailJourney journeyReturn = ViewBindings.findChildViewById(rootView, id);
      if (journeyReturn == null) {
        break missingId;
      }

      id = R.id.journeySeason;
      TicketDetailJourneySeason journeySeason = ViewBindings.findChildViewById(rootView, id);
      if (journeySeason == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_passenger_count;
      ConstraintLayout passengerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_passenger_count_icon;
      ImageView passengerCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountIcon == null) {
        break missingId;
      }

      id = R.id.layout_passenger_count_text;
      TextView passengerCountText = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountText == null) {
        break missingId;
      }

      id = R.id.layout_ticket_journey_container;
      LinearLayout journeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (journeyContainer == null) {
        break missingId;
      }

      id = R.id.outward;
      View outward = ViewBindings.findChildViewById(rootView, id);
      if (outward == null) {
        break missingId;
      }
      // Same pattern as chip: the outward view is handed to JourneyItemBinding.bind right after
      // its null check, before outwardTitle is looked up.
      JourneyItemBinding binding_outward = JourneyItemBinding.bind(outward);

      id = R.id.outwardTitle;
      View outwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (outwardTitle == null) {
        break missingId;
      }
      // The outwardTitle and summary views each get their own JourneyDescriptionBinding.bind call,
      // producing two independent nested bindings of one type.
      JourneyDescriptionBinding binding_outwardTitle = JourneyDescriptionBinding.bind(outwardTitle);

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      JourneyDescriptionBinding binding_summary = JourneyDescriptionBinding.bind(summary);

      id = R.id.summaryDivider;
      ListDividerSurface summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }

      // The testLayout field maps to the id named test.
      id = R.id.test;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.text_ticket_description;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.text_ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.text_ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the nested bindings are passed
      // instead of the raw include views. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new TicketDetailBasketBinding((ConstraintLayout) rootView, ticketDetailsButton,
          ticketDetailsChevron, ticketDetailsIcon, ticketDetailsText, binding_chip, divider,
          journeyOutward, journeyReturn, journeySeason, headerLayout, passengerCountLayout,
          passengerCountIcon, passengerCountText, journeyContainer, binding_outward,
          binding_outwardTitle, binding_summary, summaryDivider, testLayout, ticketDescription,
          ticketPrice, ticketTitle);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
