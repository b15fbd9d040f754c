/*
 * Binds an already inflated tree whose ConstraintLayout root holds three ListSummaryCompactView
 * children and a SubHeaderSurface. There is no inflate method, so the caller must get the view
 * elsewhere and pass it to bind. bind finds each child by id, stops at the first one absent and
 * throws naming it, and otherwise builds the binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListSummaryCompactView;
import com.southwesttrains.journeyplanner.R;

public final class BookingSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListSummaryCompactView bookingReference;

  public final ListSummaryCompactView totalPaid;

  public final ListSummaryCompactView valid;

  public final SubHeaderSurface headerBooking;

  private BookingSummaryBinding(ConstraintLayout rootView, ListSummaryCompactView bookingReference,
      ListSummaryCompactView totalPaid, ListSummaryCompactView valid,
      SubHeaderSurface headerBooking) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.totalPaid = totalPaid;
    this.valid = valid;
    this.headerBooking = headerBooking;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names differ from the ids they are read from: bookingReference comes from
   * compactViewBookingReference, totalPaid from compactViewTotalPaid, valid from compactViewValid
   * and headerBooking from headerViewBooking. A renamed id must therefore be changed here;
   * searching by field name will not find it.
   */
  public static BookingSummaryBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.compactViewBookingReference;
      ListSummaryCompactView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.compactViewTotalPaid;
      ListSummaryCompactView totalPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPaid == null) {
        break missingId;
      }

      id = R.id.compactViewValid;
      ListSummaryCompactView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.headerViewBooking;
      SubHeaderSurface headerBooking = ViewBindings.findChildViewById(rootView, id);
      if (headerBooking == null) {
        break missingId;
      }

      return new BookingSummaryBinding((ConstraintLayout) rootView, bookingReference, totalPaid,
          valid, headerBooking);
    }
    // Reached only after a break, when id holds the first id not found. If compactViewValid were
    // absent, the message would end in id/compactViewValid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
