/*
 * Gives typed, non-null access to a ticket price layout built on a ConstraintLayout, with two
 * Barrier helpers next to its text views and chevron image. bind looks up ten ids in a fixed order
 * and stops at the first one missing, naming it in a NullPointerException. When all ten are found,
 * it casts the root and hands the views to the private constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barriers are found the same way as ordinary children, so removing a barrier from the layout
   * makes bind throw, even though the barrier only guides the constraints of other views.
   */
  public final Barrier priceBarrier;

  public final TextView priceSubtext;

  public final ImageView ticketChevron;

  public final TextView ticketEndDate;

  public final TextView ticketName;

  public final TextView ticketRouteDescription;

  public final TextView ticketStartDate;

  /**
   * TicketDetailsBinding has a field with the same id name; each bind only searches below its own
   * root, so the two bindings never pick up each other's view.
   */
  public final TextView ticketValidityLabel;

  public final Barrier topBarrier;

  public final TextView totalPrice;

  private TicketPriceBinding(ConstraintLayout rootView, Barrier priceBarrier, TextView priceSubtext,
      ImageView ticketChevron, TextView ticketEndDate, TextView ticketName,
      TextView ticketRouteDescription, TextView ticketStartDate, TextView ticketValidityLabel,
      Barrier topBarrier, TextView totalPrice) {
    this.rootView = rootView;
    this.priceBarrier = priceBarrier;
    this.priceSubtext = priceSubtext;
    this.ticketChevron = ticketChevron;
    this.ticketEndDate = ticketEndDate;
    this.ticketName = ticketName;
    this.ticketRouteDescription = ticketRouteDescription;
    this.ticketStartDate = ticketStartDate;
    this.ticketValidityLabel = ticketValidityLabel;
    this.topBarrier = topBarrier;
    this.totalPrice = totalPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TicketPriceBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both priceBarrier and
      // totalPrice absent, the message names priceBarrier, the first one tried.
      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.priceSubtext;
      TextView priceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (priceSubtext == null) {
        break missingId;
      }

      id = R.id.ticketChevron;
      ImageView ticketChevron = ViewBindings.findChildViewById(rootView, id);
      if (ticketChevron == null) {
        break missingId;
      }

      id = R.id.ticketEndDate;
      TextView ticketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketEndDate == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketRouteDescription;
      TextView ticketRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteDescription == null) {
        break missingId;
      }

      id = R.id.ticketStartDate;
      TextView ticketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketStartDate == null) {
        break missingId;
      }

      id = R.id.ticketValidityLabel;
      TextView ticketValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidityLabel == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all ten lookups; a root of another
      // class throws ClassCastException instead of the missing-id error.
      return new TicketPriceBinding((ConstraintLayout) rootView, priceBarrier, priceSubtext,
          ticketChevron, ticketEndDate, ticketName, ticketRouteDescription, ticketStartDate,
          ticketValidityLabel, topBarrier, totalPrice);
    }
    // getResourceName turns the failing int id back into its full resource name, so the message
    // shows a name ending in, for example, id/ticketName rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
