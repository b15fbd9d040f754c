/*
 * Binds a ticket selection card: a ConstraintLayout root with a divider, an alert message, a tag
 * text, a details chip and container, two included ticket price blocks, and several texts. bind
 * walks the ids in order and hands each ticket price include to TicketPriceBinding.bind.
 * ticketContent1 and ticketContent2 are therefore separate bindings of the same layout, each
 * confined to its own include root. inflate creates the card detached and passes it through bind.
 * Any absent id throws a NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.text.AlertMessageView;
import com.selridex.gallania.text.TagTextView;
import com.google.android.material.chip.Chip;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerSurface divider;

  @NonNull
  public final TextView nectarPoints;

  @NonNull
  public final AlertMessageView serviceAlertMessage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TicketPriceBinding ticketContent1;

  @NonNull
  public final TicketPriceBinding ticketContent2;

  @NonNull
  public final LinearLayout ticketContentContainer;

  @NonNull
  public final Chip ticketDetails;

  @NonNull
  public final ConstraintLayout ticketDetailsContainer;

  @NonNull
  public final TextView ticketSmartcardRequired;

  @NonNull
  public final TagTextView ticketTagTextView;

  private TicketCardBinding(@NonNull ConstraintLayout rootView, @NonNull ListDividerSurface divider,
      @NonNull TextView nectarPoints, @NonNull AlertMessageView serviceAlertMessage,
      @NonNull ConstraintLayout rootLayout, @NonNull TicketPriceBinding ticketContent1,
      @NonNull TicketPriceBinding ticketContent2, @NonNull LinearLayout ticketContentContainer,
      @NonNull Chip ticketDetails, @NonNull ConstraintLayout ticketDetailsContainer,
      @NonNull TextView ticketSmartcardRequired, @NonNull TagTextView ticketTagTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.nectarPoints = nectarPoints;
    this.serviceAlertMessage = serviceAlertMessage;
    this.rootLayout = rootLayout;
    this.ticketContent1 = ticketContent1;
    this.ticketContent2 = ticketContent2;
    this.ticketContentContainer = ticketContentContainer;
    this.ticketDetails = ticketDetails;
    this.ticketDetailsContainer = ticketDetailsContainer;
    this.ticketSmartcardRequired = ticketSmartcardRequired;
    this.ticketTagTextView = ticketTagTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_selection_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every lookup below sets id first, so whichever break fires leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.divider;
      ListDividerSurface divider = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nectarPoints;
      TextView nectarPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nectarPoints == null) {
        break missingId;
      }

      id = R.id.serviceAlertMessage;
      AlertMessageView serviceAlertMessage = (AlertMessageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertMessage == null) {
        break missingId;
      }

      // rootLayout is the root under another name, so rootLayout and getRoot return the same
      // ConstraintLayout. ticketDetailsContainer, by contrast, is a separate descendant looked up
      // by id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ticketContent1;
      // Each include is located by its own id before binding. The two TicketPriceBinding instances
      // therefore search only within their own roots and never pick up each other's children, even
      // though they look up the same child ids.
      View ticketContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent1 == null) {
        break missingId;
      }
      // The local carries a Binding suffix to keep it apart from the raw View above. The field
      // stores the binding, not the View.
      TicketPriceBinding ticketContent1Binding = TicketPriceBinding.bind(ticketContent1);

      id = R.id.ticketContent2;
      View ticketContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent2 == null) {
        break missingId;
      }
      // id was reassigned to ticketContent2 before this lookup, so a missing second block reports
      // its own id, not ticketContent1.
      TicketPriceBinding ticketContent2Binding = TicketPriceBinding.bind(ticketContent2);

      id = R.id.ticketContentContainer;
      LinearLayout ticketContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketContentContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetails;
      // Chip is from the Material Components library. The cast throws ClassCastException if the
      // layout declares another view class at this id.
      Chip ticketDetails = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.ticketDetailsContainer;
      ConstraintLayout ticketDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticketSmartcardRequired;
      TextView ticketSmartcardRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketSmartcardRequired == null) {
        break missingId;
      }

      id = R.id.ticketTagTextView;
      TagTextView ticketTagTextView = (TagTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTagTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root appears twice: once cast as
      // rootView and once as rootLayout.
      return new TicketCardBinding((ConstraintLayout) rootView, divider, nectarPoints,
          serviceAlertMessage, rootLayout, ticketContent1Binding, ticketContent2Binding,
          ticketContentContainer, ticketDetails, ticketDetailsContainer, ticketSmartcardRequired,
          ticketTagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
