/*
 * Binds the smartcard ticket screen: booking reference, collection date, smartcard number, ticket
 * type, a date view, a load-ticket control and a toolbar, all under a LinearLayout root. Both
 * inflate methods end by calling bind on the newly inflated root; the one-argument form passes no
 * parent and never attaches. bind checks seven IDs in a fixed order and throws on the first one
 * absent, naming it by resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.smartcardticket.ui.SmartcardTicketDateView;
import com.southwesttrains.journeyplanner.R;

public final class SmartcardTicketActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView collectionDate;

  @NonNull
  public final TextView loadTicketButton;

  @NonNull
  public final TextView smartcardNumber;

  @NonNull
  public final SmartcardTicketDateView ticketDate;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final Toolbar toolbar;

  private SmartcardTicketActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView collectionDate,
      @NonNull TextView loadTicketButton, @NonNull TextView smartcardNumber,
      @NonNull SmartcardTicketDateView ticketDate, @NonNull TextView ticketType,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.collectionDate = collectionDate;
    this.loadTicketButton = loadTicketButton;
    this.smartcardNumber = smartcardNumber;
    this.ticketDate = ticketDate;
    this.ticketType = ticketType;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartcardTicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a parent and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartcardTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_card_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartcardTicketActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout ID is booking_reference, with an underscore, while the field is
      // bookingReference.
      id = R.id.booking_reference;
      TextView bookingReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.collectionDate;
      TextView collectionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectionDate == null) {
        break missingId;
      }

      id = R.id.loadTicketButton;
      // loadTicketButton is held as a TextView, so the layout may use any TextView subclass for
      // it, including a Button.
      TextView loadTicketButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadTicketButton == null) {
        break missingId;
      }

      id = R.id.smartcardNumber;
      TextView smartcardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartcardNumber == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      // The date uses its own view type; a view with this ID that is not a SmartcardTicketDateView
      // throws ClassCastException instead of the missing-view error.
      SmartcardTicketDateView ticketDate = (SmartcardTicketDateView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is held as the Toolbar view itself, not wrapped in a nested binding as in
      // FragmentMoreBinding.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SmartcardTicketActivityBinding((LinearLayout) rootView, bookingReference,
          collectionDate, loadTicketButton, smartcardNumber, ticketDate, ticketType, toolbar);
    }
    // For example, a layout lacking only the ticket type fails with id at R.id.ticketType after
    // five successful lookups, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
