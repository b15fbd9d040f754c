/*
 * Binds the item_ticket_basket_details_journey layout. Its ConstraintLayout root holds departure
 * and arrival station and time texts, an arrow image, a title, two Barrier views and an included
 * footer. bind looks up nine children in a fixed order and stops at the first missing id. It wraps
 * the included footer in its own JourneyFooterBinding, so callers reach the footer's views through
 * footerInclude. inflate only creates the tree and delegates to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class JourneyBasketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final Barrier footerBarrier;

  /**
   * Nested binding for the included footer. It is built from the view with the
   * layout_journey_footer_include id rather than kept as a plain View.
   */
  @NonNull
  public final JourneyFooterBinding footerInclude;

  @NonNull
  public final TextView journeyTitle;

  private JourneyBasketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalStation, @NonNull TextView arrivalTime, @NonNull ImageView arrow,
      @NonNull Barrier barrier, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull Barrier footerBarrier,
      @NonNull JourneyFooterBinding footerInclude, @NonNull TextView journeyTitle) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.arrow = arrow;
    this.barrier = barrier;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.footerBarrier = footerBarrier;
    this.footerInclude = footerInclude;
    this.journeyTitle = journeyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyBasketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_basket_details_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyBasketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the child that was not found, and the
    // exception below names that id. Lookups run in the order of the fields, so when two children
    // are absent only the earlier one is reported.
    missingId: {
      id = R.id.layout_journey_arrival_station;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layout_journey_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_station;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_barrier;
      Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_include;
      // Looked up as a plain View, because the inner views are resolved by the included layout's
      // own binding.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // The nested bind runs here, before the title lookup, so anything it throws comes before the
      // title is checked.
      JourneyFooterBinding binding_footerInclude = JourneyFooterBinding.bind(footerInclude);

      id = R.id.layout_journey_title;
      TextView journeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (journeyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JourneyBasketDetailsBinding((ConstraintLayout) rootView, arrivalStation,
          arrivalTime, arrow, barrier, departureStation, departureTime, footerBarrier,
          binding_footerInclude, journeyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
