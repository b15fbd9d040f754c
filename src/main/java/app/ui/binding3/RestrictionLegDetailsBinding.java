/*
 * Binds the six text views of one ticket restriction leg (arrival, departure, destination,
 * operator, origin and seating) under a LinearLayout root. bind looks each one up, in that order,
 * by an ID matching its field name, and throws a NullPointerException naming the first missing ID.
 * Otherwise it casts the root and builds the binding. inflate creates the hierarchy from
 * view_item_restriction_leg_details and delegates to bind, so both entry points share the same
 * checks.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code view_item_restriction_leg_details.xml}' layout file.
 */
public final class RestrictionLegDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketLegArrival;

  @NonNull
  public final TextView ticketLegDeparture;

  @NonNull
  public final TextView ticketLegDestination;

  @NonNull
  public final TextView ticketLegOperator;

  @NonNull
  public final TextView ticketLegOrigin;

  @NonNull
  public final TextView ticketLegSeating;

  private RestrictionLegDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketLegArrival, @NonNull TextView ticketLegDeparture,
      @NonNull TextView ticketLegDestination, @NonNull TextView ticketLegOperator,
      @NonNull TextView ticketLegOrigin, @NonNull TextView ticketLegSeating) {
    this.rootView = rootView;
    this.ticketLegArrival = ticketLegArrival;
    this.ticketLegDeparture = ticketLegDeparture;
    this.ticketLegDestination = ticketLegDestination;
    this.ticketLegOperator = ticketLegOperator;
    this.ticketLegOrigin = ticketLegOrigin;
    this.ticketLegSeating = ticketLegSeating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link RestrictionLegDetailsBinding} instance.
   */
  @NonNull
  public static RestrictionLegDetailsBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup so the throw after the block can name it; e.g. if
    // ticketLegOperator is missing, the three earlier lookups have succeeded and the message names
    // R.id.ticketLegOperator.
    int id;
    missingId: {
      id = R.id.ticketLegArrival;
      TextView ticketLegArrival = ViewBindings.findChildViewById(view, R.id.ticketLegArrival);
      if (ticketLegArrival == null) {
        break missingId;
      }

      id = R.id.ticketLegDeparture;
      TextView ticketLegDeparture = ViewBindings.findChildViewById(view, R.id.ticketLegDeparture);
      if (ticketLegDeparture == null) {
        break missingId;
      }

      id = R.id.ticketLegDestination;
      TextView ticketLegDestination = ViewBindings.findChildViewById(view, R.id.ticketLegDestination);
      if (ticketLegDestination == null) {
        break missingId;
      }

      id = R.id.ticketLegOperator;
      TextView ticketLegOperator = ViewBindings.findChildViewById(view, R.id.ticketLegOperator);
      if (ticketLegOperator == null) {
        break missingId;
      }

      id = R.id.ticketLegOrigin;
      TextView ticketLegOrigin = ViewBindings.findChildViewById(view, R.id.ticketLegOrigin);
      if (ticketLegOrigin == null) {
        break missingId;
      }

      id = R.id.ticketLegSeating;
      TextView ticketLegSeating = ViewBindings.findChildViewById(view, R.id.ticketLegSeating);
      if (ticketLegSeating == null) {
        break missingId;
      }

      // The root cast happens last, after all six views are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new RestrictionLegDetailsBinding((LinearLayout) view, ticketLegArrival,
          ticketLegDeparture, ticketLegDestination, ticketLegOperator, ticketLegOrigin,
          ticketLegSeating);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if a required view is missing.
   */
  @NonNull
  public static RestrictionLegDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is withheld from the inflater so root1 is always the inflated layout's root,
    // which bind needs. The parent still lends its layout params, and addView attaches the view
    // only on request.
    View root1 = inflater.inflate(R.layout.view_item_restriction_leg_details, root, false);
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }
}
