/*
 * Binds an already inflated trip summary layout with a LinearLayout root to a header, an inner
 * linear layout and eight summary rows. bind looks up each of the ten children by id in a fixed
 * order and throws on the first that is missing, naming its id. No inflate method is offered, so
 * callers inflate the layout themselves.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListSummaryView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SubHeaderSurface tripSummaryHeader;

  public final LinearLayout tripSummaryLayout;

  public final ListSummaryView lastUsedDate;

  public final ListSummaryView arriving;

  public final ListSummaryView bookingReference;

  public final ListSummaryView departing;

  public final ListSummaryView outward;

  public final ListSummaryView passengers;

  public final ListSummaryView returnJourney;

  public final ListSummaryView ticketType;

  /**
   * The eight ListSummaryView parameters share one type, so their order must match the call at the
   * end of bind; a swap compiles and silently binds the wrong rows.
   */
  private TripSummaryBinding(LinearLayout rootView, SubHeaderSurface tripSummaryHeader,
      LinearLayout tripSummaryLayout, ListSummaryView lastUsedDate, ListSummaryView arriving,
      ListSummaryView bookingReference, ListSummaryView departing, ListSummaryView outward,
      ListSummaryView passengers, ListSummaryView returnJourney, ListSummaryView ticketType) {
    this.rootView = rootView;
    this.tripSummaryHeader = tripSummaryHeader;
    this.tripSummaryLayout = tripSummaryLayout;
    this.lastUsedDate = lastUsedDate;
    this.arriving = arriving;
    this.bookingReference = bookingReference;
    this.departing = departing;
    this.outward = outward;
    this.passengers = passengers;
    this.returnJourney = returnJourney;
    this.ticketType = ticketType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TripSummaryBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Lookup order sets which id is reported: with both the header and a row missing, the header's
    // id is named because it is checked first.
    missingId: {
      id = R.id.headerViewTripSummary;
      // findChildViewById returns null rather than throwing when the id is absent, which is why
      // each result is checked before use.
      SubHeaderSurface tripSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutTripSummary;
      LinearLayout tripSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      // Field names do not all follow the ids: this row is read from listSummaryLastUsedDate, and
      // returnJourney below from listSummaryViewReturn.
      id = R.id.listSummaryLastUsedDate;
      ListSummaryView lastUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedDate == null) {
        break missingId;
      }

      id = R.id.listSummaryViewArriving;
      ListSummaryView arriving = ViewBindings.findChildViewById(rootView, id);
      if (arriving == null) {
        break missingId;
      }

      id = R.id.listSummaryViewBookingReference;
      ListSummaryView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.listSummaryViewDeparting;
      ListSummaryView departing = ViewBindings.findChildViewById(rootView, id);
      if (departing == null) {
        break missingId;
      }

      id = R.id.listSummaryViewOutward;
      ListSummaryView outward = ViewBindings.findChildViewById(rootView, id);
      if (outward == null) {
        break missingId;
      }

      id = R.id.listSummaryViewPassengers;
      ListSummaryView passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.listSummaryViewReturn;
      ListSummaryView returnJourney = ViewBindings.findChildViewById(rootView, id);
      if (returnJourney == null) {
        break missingId;
      }

      id = R.id.listSummaryViewTicketType;
      ListSummaryView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new TripSummaryBinding((LinearLayout) rootView, tripSummaryHeader, tripSummaryLayout,
          lastUsedDate, arriving, bookingReference, departing, outward, passengers, returnJourney,
          ticketType);
    }
    // getResourceName gives the package-qualified name of the id left in id, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
