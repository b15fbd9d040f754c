/*
 * Binds the views of the activity_bus_ticket_details layout to typed public fields, so callers can
 * reach each child without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which hand the new tree to bind, or passes an existing tree to bind
 * directly. bind resolves every required child under the root and stops at the first one it cannot
 * find, throwing an exception that names that resource. Otherwise it passes all of them to the
 * private constructor. The finished object only stores references and does not change the views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.app.ui.PatternView;
import com.southwesttrains.journeyplanner.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityGalreVanBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root to RelativeLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ScrollView busTicketContainer;

  public final Toolbar busTicketToolbar;

  public final LinearLayout countersContainer;

  public final FrameLayout dateContainer;

  public final TextView daysCounter;

  public final TextView daysCounterLabel;

  public final LinearLayout expiredContainer;

  public final TextView expiredLabel;

  public final TextView expiryDate;

  public final TextView hoursCounter;

  public final TextView hoursCounterLabel;

  public final TextView inactive;

  public final LinearLayout inactiveContainer;

  /**
   * Same object as rootView. bind gets it by casting the root rather than by a lookup, because
   * ViewBindings.findChildViewById searches only beneath the root and would never return the root
   * itself.
   */
  public final RelativeLayout rootContainer;

  public final TextView minutesCounter;

  public final TextView minutesCounterLabel;

  public final TextView passenger;

  public final PatternView patternView;

  public final ProgressBar progressBarCounter;

  public final TextView provider;

  public final TextView purchased;

  public final TextView secondsCounter;

  public final TextView secondsCounterLabel;

  public final ViewFlipper ticketDateViewFlipper;

  public final TextView ticketDay;

  public final TextView ticketHour;

  public final LinearLayout ticketOtherDetailsContainer;

  public final TextView ticketType;

  public final LinearLayout ticketTypeContainer;

  /**
   * Takes the root and then each child in the order bind supplies them, with rootContainer in the
   * middle just as in the field list. Any added view must go in at the same position both here and
   * in the call at the end of bind.
   */
  private ActivityGalreVanBinding(RelativeLayout rootView, ScrollView busTicketContainer,
      Toolbar busTicketToolbar, LinearLayout countersContainer, FrameLayout dateContainer,
      TextView daysCounter, TextView daysCounterLabel, LinearLayout expiredContainer,
      TextView expiredLabel, TextView expiryDate, TextView hoursCounter, TextView hoursCounterLabel,
      TextView inactive, LinearLayout inactiveContainer, RelativeLayout rootContainer,
      TextView minutesCounter, TextView minutesCounterLabel, TextView passenger,
      PatternView patternView, ProgressBar progressBarCounter, TextView provider,
      TextView purchased, TextView secondsCounter, TextView secondsCounterLabel,
      ViewFlipper ticketDateViewFlipper, TextView ticketDay, TextView ticketHour,
      LinearLayout ticketOtherDetailsContainer, TextView ticketType,
      LinearLayout ticketTypeContainer) {
    this.rootView = rootView;
    this.busTicketContainer = busTicketContainer;
    this.busTicketToolbar = busTicketToolbar;
    this.countersContainer = countersContainer;
    this.dateContainer = dateContainer;
    this.daysCounter = daysCounter;
    this.daysCounterLabel = daysCounterLabel;
    this.expiredContainer = expiredContainer;
    this.expiredLabel = expiredLabel;
    this.expiryDate = expiryDate;
    this.hoursCounter = hoursCounter;
    this.hoursCounterLabel = hoursCounterLabel;
    this.inactive = inactive;
    this.inactiveContainer = inactiveContainer;
    this.rootContainer = rootContainer;
    this.minutesCounter = minutesCounter;
    this.minutesCounterLabel = minutesCounterLabel;
    this.passenger = passenger;
    this.patternView = patternView;
    this.progressBarCounter = progressBarCounter;
    this.provider = provider;
    this.purchased = purchased;
    this.secondsCounter = secondsCounter;
    this.secondsCounterLabel = secondsCounterLabel;
    this.ticketDateViewFlipper = ticketDateViewFlipper;
    this.ticketDay = ticketDay;
    this.ticketHour = ticketHour;
    this.ticketOtherDetailsContainer = ticketOtherDetailsContainer;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout root without
   * a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Nothing is attached, and the root's layout attributes from XML
   * get no parent to turn them into layout parameters.
   */
  public static ActivityGalreVanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGalreVanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout parameters
    // and the returned view is the layout root. If true were passed, the parent would come back
    // instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_bus_ticket_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The single-argument inflate
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order below, and the first one not found decides the error. For
   * example, if both ticketDay and ticketHour were absent, the message would name only ticketDay,
   * because ticketDay is checked first.
   */
  public static ActivityGalreVanBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.busTicketContainer;
      ScrollView busTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (busTicketContainer == null) {
        break missingId;
      }

      id = R.id.busTicketToolbar;
      Toolbar busTicketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (busTicketToolbar == null) {
        break missingId;
      }

      id = R.id.countersContainer;
      LinearLayout countersContainer = ViewBindings.findChildViewById(rootView, id);
      if (countersContainer == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.daysCounter;
      TextView daysCounter = ViewBindings.findChildViewById(rootView, id);
      if (daysCounter == null) {
        break missingId;
      }

      id = R.id.daysCounterLabel;
      TextView daysCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysCounterLabel == null) {
        break missingId;
      }

      id = R.id.expiredContainer;
      LinearLayout expiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContainer == null) {
        break missingId;
      }

      id = R.id.expiredLabel;
      TextView expiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiredLabel == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.hoursCounter;
      TextView hoursCounter = ViewBindings.findChildViewById(rootView, id);
      if (hoursCounter == null) {
        break missingId;
      }

      id = R.id.hoursCounterLabel;
      TextView hoursCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursCounterLabel == null) {
        break missingId;
      }

      id = R.id.inactive;
      TextView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.inactiveContainer;
      LinearLayout inactiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (inactiveContainer == null) {
        break missingId;
      }

      // Cast rather than looked up. It runs between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException here, before minutesCounter and the later views
      // are checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.minutesCounter;
      TextView minutesCounter = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounter == null) {
        break missingId;
      }

      id = R.id.minutesCounterLabel;
      TextView minutesCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesCounterLabel == null) {
        break missingId;
      }

      id = R.id.passenger;
      TextView passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.progressBarCounter;
      ProgressBar progressBarCounter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCounter == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.purchased;
      TextView purchased = ViewBindings.findChildViewById(rootView, id);
      if (purchased == null) {
        break missingId;
      }

      id = R.id.secondsCounter;
      TextView secondsCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondsCounter == null) {
        break missingId;
      }

      id = R.id.secondsCounterLabel;
      TextView secondsCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsCounterLabel == null) {
        break missingId;
      }

      id = R.id.ticketDateViewFlipper;
      ViewFlipper ticketDateViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateViewFlipper == null) {
        break missingId;
      }

      id = R.id.ticketDay;
      TextView ticketDay = ViewBindings.findChildViewById(rootView, id);
      if (ticketDay == null) {
        break missingId;
      }

      id = R.id.ticketHour;
      TextView ticketHour = ViewBindings.findChildViewById(rootView, id);
      if (ticketHour == null) {
        break missingId;
      }

      id = R.id.ticketOtherDetailsContainer;
      LinearLayout ticketOtherDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketOtherDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      LinearLayout ticketTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and rootContainer refer to
      // the same RelativeLayout.
      return new ActivityGalreVanBinding((RelativeLayout) rootView, busTicketContainer,
          busTicketToolbar, countersContainer, dateContainer, daysCounter, daysCounterLabel,
          expiredContainer, expiredLabel, expiryDate, hoursCounter, hoursCounterLabel, inactive,
          inactiveContainer, rootContainer, minutesCounter, minutesCounterLabel, passenger,
          patternView, progressBarCounter, provider, purchased, secondsCounter, secondsCounterLabel,
          ticketDateViewFlipper, ticketDay, ticketHour, ticketOtherDetailsContainer, ticketType,
          ticketTypeContainer);
    }
    // Reached only through a break. getResourceName returns the full package:id/entry form, so a
    // missing expiryDate gives a message ending in id/expiryDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding can exist with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
