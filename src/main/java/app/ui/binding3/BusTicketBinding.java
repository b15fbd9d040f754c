/*
 * Binds the bus-ticket item layout for the wallet. bind looks up ten child views by id, in a fixed
 * order, and fails on the first one it cannot find. The root itself is exposed twice: once as the
 * private root and once as ticketLayout. Callers either use inflate, which always goes through
 * bind, or call bind directly on a root they inflated themselves; after that the binding only
 * hands out the views it found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class BusTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View separator;

  /**
   * The same object as rootView, not a child, so bind finds it by a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout ticketLayout;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDestination;

  @NonNull
  public final TextView ticketDestinationIcon;

  @NonNull
  public final LinearLayout ticketIconContainer;

  @NonNull
  public final View ticketJourneyLine;

  @NonNull
  public final TextView ticketOrigin;

  @NonNull
  public final TextView ticketOriginIcon;

  @NonNull
  public final ImageView ticketType;

  @NonNull
  public final FrameLayout ticketTypeContainer;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * succeeded.
   */
  private BusTicketBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull RelativeLayout ticketLayout, @NonNull TextView ticketDate,
      @NonNull TextView ticketDestination, @NonNull TextView ticketDestinationIcon,
      @NonNull LinearLayout ticketIconContainer, @NonNull View ticketJourneyLine,
      @NonNull TextView ticketOrigin, @NonNull TextView ticketOriginIcon,
      @NonNull ImageView ticketType, @NonNull FrameLayout ticketTypeContainer) {
    this.rootView = rootView;
    this.separator = separator;
    this.ticketLayout = ticketLayout;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationIcon = ticketDestinationIcon;
    this.ticketIconContainer = ticketIconContainer;
    this.ticketJourneyLine = ticketJourneyLine;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginIcon = ticketOriginIcon;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to size the root; the
    // addView below is what attaches it, which means attachToParent true with a null parent cannot
    // work.
    View root = inflater.inflate(R.layout.wallet_item_bus_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout is checked in bind, so a layout that has lost an id fails
    // here and not later at a field access.
    return bind(root);
  }

  @NonNull
  public static BusTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // No id is assigned for this step, so ticketLayout can never be the one named in the error;
      // if the root is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout ticketLayout = (RelativeLayout) rootView;

      id = R.id.ticketDate;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDestination;
      TextView ticketDestination = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestination == null) {
        break missingId;
      }

      id = R.id.ticketDestinationIcon;
      TextView ticketDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestinationIcon == null) {
        break missingId;
      }

      id = R.id.ticketIconContainer;
      LinearLayout ticketIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketIconContainer == null) {
        break missingId;
      }

      id = R.id.ticketJourneyLine;
      View ticketJourneyLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourneyLine == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView ticketOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrigin == null) {
        break missingId;
      }

      id = R.id.ticketOriginIcon;
      TextView ticketOriginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginIcon == null) {
        break missingId;
      }

      id = R.id.ticketType;
      ImageView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      FrameLayout ticketTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ticketLayout, so getRoot() and
      // ticketLayout refer to the same view.
      return new BusTicketBinding((RelativeLayout) rootView, separator,
              ticketLayout, ticketDate, ticketDestination, ticketDestinationIcon, ticketIconContainer,
              ticketJourneyLine, ticketOrigin, ticketOriginIcon, ticketType, ticketTypeContainer);
    }
    // getResourceName turns the id held at the failed step into a readable resource name; for
    // example, a layout without ticketOrigin stops at that step with id set to R.id.ticketOrigin,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
