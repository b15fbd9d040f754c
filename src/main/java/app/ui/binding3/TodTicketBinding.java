/*
 * Binds the TodTicket activity layout, rooted at a LinearLayout, to eighteen typed fields for
 * booking-reference texts, collection location, seat reservation, ticket date, status, type and
 * the toolbar. Callers inflate the layout, optionally attaching it to a parent, or bind a view
 * that already exists. Both paths end in bind, which finds every child by id in a fixed order and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui.TodTicketDateView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TodTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bookingReference is bound from the id booking_reference, not from an id that matches its field
   * name.
   */
  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  /**
   * bookingReferenceLabel comes from the id bookingReferenceLabel, while bookingReferenceHeading
   * comes from booking_reference_label. Swapping the two ids in bind would bind the wrong text
   * views without any error.
   */
  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final TextView bookingReferenceHeading;

  @NonNull
  public final LinearLayout collectAtViews;

  @NonNull
  public final TextView collectionLocation;

  @NonNull
  public final ConstraintLayout layoutBookingReference;

  @NonNull
  public final TextView seatReservation;

  @NonNull
  public final LinearLayout seatReservationContainer;

  @NonNull
  public final LinearLayout seatReservationViews;

  /**
   * ticketDate is a TodTicketDateView, so the layout must declare that class or a subclass under
   * this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TodTicketDateView ticketDate;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketOrderId;

  @NonNull
  public final TextView ticketStatus;

  /**
   * Even this Space is required; if it is missing, bind throws just as for any other view.
   */
  @NonNull
  public final Space ticketStatusBottomSpace;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final LinearLayout ticketTypeContainer;

  @NonNull
  public final Toolbar toolbar;

  private TodTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView bookingReference,
      @NonNull TextView bookingReferenceInfo, @NonNull TextView bookingReferenceLabel,
      @NonNull TextView bookingReferenceHeading, @NonNull LinearLayout collectAtViews,
      @NonNull TextView collectionLocation, @NonNull ConstraintLayout layoutBookingReference,
      @NonNull TextView seatReservation, @NonNull LinearLayout seatReservationContainer,
      @NonNull LinearLayout seatReservationViews, @NonNull TodTicketDateView ticketDate,
      @NonNull TextView ticketInfo, @NonNull TextView ticketOrderId,
      @NonNull TextView ticketStatus, @NonNull Space ticketStatusBottomSpace,
      @NonNull TextView ticketType, @NonNull LinearLayout ticketTypeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.bookingReferenceHeading = bookingReferenceHeading;
    this.collectAtViews = collectAtViews;
    this.collectionLocation = collectionLocation;
    this.layoutBookingReference = layoutBookingReference;
    this.seatReservation = seatReservation;
    this.seatReservationContainer = seatReservationContainer;
    this.seatReservationViews = seatReservationViews;
    this.ticketDate = ticketDate;
    this.ticketInfo = ticketInfo;
    this.ticketOrderId = ticketOrderId;
    this.ticketStatus = ticketStatus;
    this.ticketStatusBottomSpace = ticketStatusBottomSpace;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a root with no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_tod_ticket, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, with id set to the id
    // that failed. Only the final return leaves the block normally.
    missingId: {
      id = R.id.booking_reference;
      TextView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      // The heading is found under booking_reference_label, a different id from the
      // bookingReferenceLabel id looked up just before.
      id = R.id.booking_reference_label;
      TextView bookingReferenceHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceHeading == null) {
        break missingId;
      }

      id = R.id.collectAtViews;
      LinearLayout collectAtViews = ViewBindings.findChildViewById(rootView, id);
      if (collectAtViews == null) {
        break missingId;
      }

      id = R.id.collectionLocation;
      TextView collectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (collectionLocation == null) {
        break missingId;
      }

      id = R.id.layoutBookingReference;
      ConstraintLayout layoutBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingReference == null) {
        break missingId;
      }

      id = R.id.seatReservation;
      TextView seatReservation = ViewBindings.findChildViewById(rootView, id);
      if (seatReservation == null) {
        break missingId;
      }

      id = R.id.seatReservationContainer;
      LinearLayout seatReservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationContainer == null) {
        break missingId;
      }

      id = R.id.seatReservationViews;
      LinearLayout seatReservationViews = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationViews == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      // findChildViewById returns a generic type, so a view under ticketDate that is not a
      // TodTicketDateView fails with ClassCastException on this line.
      TodTicketDateView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketOrderId;
      TextView ticketOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderId == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketStatusBottomSpace;
      Space ticketStatusBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusBottomSpace == null) {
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

      // toolbar is checked last. If toolbar and ticketType are both missing, the message names
      // ticketType, because it comes earlier in this order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException.
      return new TodTicketBinding((LinearLayout) rootView, bookingReference, bookingReferenceInfo,
          bookingReferenceLabel, bookingReferenceHeading, collectAtViews, collectionLocation,
          layoutBookingReference, seatReservation, seatReservationContainer, seatReservationViews,
          ticketDate, ticketInfo, ticketOrderId, ticketStatus, ticketStatusBottomSpace, ticketType,
          ticketTypeContainer, toolbar);
    }
    // The message ends with the full resource name of the missing view, in a form like
    // "<package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
