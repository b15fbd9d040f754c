/*
 * Binds a basket layout whose LinearLayout root holds a tickets container, an extras container and
 * five TicketExtraView slots with fixed ids. inflate builds the layout and passes it to bind,
 * which looks up the five slots in order, then the two containers, and reuses the root as
 * basketContainer. The slot count is fixed by the fields: a layout with fewer slot ids fails to
 * bind, and any further slots are not reachable through this class. The first absent id ends
 * binding with a NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One field per slot, not an array, so code that picks a slot by position has to map each
   * position to its field.
   */
  @NonNull
  public final TicketExtraView ticketExtra1;

  @NonNull
  public final TicketExtraView ticketExtra2;

  @NonNull
  public final TicketExtraView ticketExtra3;

  @NonNull
  public final TicketExtraView ticketExtra4;

  @NonNull
  public final TicketExtraView ticketExtra5;

  /**
   * Comes from R.id.view_basket_extras; the field and id names differ, as they do for
   * basketTickets.
   */
  @NonNull
  public final LinearLayout basketExtras;

  @NonNull
  public final LinearLayout basketTickets;

  /**
   * The same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout basketContainer;

  private TicketBasketBinding(@NonNull LinearLayout rootView,
      @NonNull TicketExtraView ticketExtra1, @NonNull TicketExtraView ticketExtra2,
      @NonNull TicketExtraView ticketExtra3, @NonNull TicketExtraView ticketExtra4,
      @NonNull TicketExtraView ticketExtra5, @NonNull LinearLayout basketExtras,
      @NonNull LinearLayout basketTickets, @NonNull LinearLayout basketContainer) {
    this.rootView = rootView;
    this.ticketExtra1 = ticketExtra1;
    this.ticketExtra2 = ticketExtra2;
    this.ticketExtra3 = ticketExtra3;
    this.ticketExtra4 = ticketExtra4;
    this.ticketExtra5 = ticketExtra5;
    this.basketExtras = basketExtras;
    this.basketTickets = basketTickets;
    this.basketContainer = basketContainer;
  }

  @NonNull
  public static TicketBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the basket layout itself, then adds it only on
    // request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ticket_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBasketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Slots are checked from ticketExtra1 upward, so the lowest-numbered missing slot is the one
      // reported.
      id = R.id.ticketExtra1;
      TicketExtraView ticketExtra1 = (TicketExtraView) ViewBindings.findChildViewById(rootView, id);
      if (ticketExtra1 == null) {
        break missingId;
      }

      id = R.id.ticketExtra2;
      TicketExtraView ticketExtra2 = (TicketExtraView) ViewBindings.findChildViewById(rootView, id);
      if (ticketExtra2 == null) {
        break missingId;
      }

      id = R.id.ticketExtra3;
      TicketExtraView ticketExtra3 = (TicketExtraView) ViewBindings.findChildViewById(rootView, id);
      if (ticketExtra3 == null) {
        break missingId;
      }

      id = R.id.ticketExtra4;
      TicketExtraView ticketExtra4 = (TicketExtraView) ViewBindings.findChildViewById(rootView, id);
      if (ticketExtra4 == null) {
        break missingId;
      }

      id = R.id.ticketExtra5;
      TicketExtraView ticketExtra5 = (TicketExtraView) ViewBindings.findChildViewById(rootView, id);
      if (ticketExtra5 == null) {
        break missingId;
      }

      id = R.id.view_basket_extras;
      LinearLayout basketExtras = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (basketExtras == null) {
        break missingId;
      }

      id = R.id.view_basket_tickets;
      LinearLayout basketTickets = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (basketTickets == null) {
        break missingId;
      }

      // Cast after every lookup has passed; throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout basketContainer = (LinearLayout) rootView;

      return new TicketBasketBinding((LinearLayout) rootView, ticketExtra1, ticketExtra2,
          ticketExtra3, ticketExtra4, ticketExtra5, basketExtras, basketTickets, basketContainer);
    }
    // Reached only via break; with ticketExtra3 and view_basket_tickets both absent, the message
    // names ticketExtra3 because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
