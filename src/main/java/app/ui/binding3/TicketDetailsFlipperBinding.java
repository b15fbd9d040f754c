/*
 * Binds a ticket-details layout whose root is a ViewFlipper holding an error-or-empty panel with
 * text, a loading ProgressBar and the details RecyclerView. inflate builds the tree detached and
 * hands it to bind. bind checks the four children in order and breaks out at the first missing
 * one; otherwise it casts the root to fill both rootView and flipper.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class TicketDetailsFlipperBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView ticketDetails;

  /**
   * Same ViewFlipper as the private rootView, and the one getRoot returns.
   */
  @NonNull
  public final ViewFlipper flipper;

  private TicketDetailsFlipperBinding(@NonNull ViewFlipper rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull ProgressBar loader,
      @NonNull RecyclerView ticketDetails, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.loader = loader;
    this.ticketDetails = ticketDetails;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below then requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_flipper_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsFlipperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // errorText and errorView map to ids errorOrEmptyText and errorOrEmptyView, and loader maps
      // to loaderView.
      id = R.id.errorOrEmptyText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorOrEmptyView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.ticketDetailsRecyclerView;
      RecyclerView ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is the flipper; a root of another type throws
      // ClassCastException.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new TicketDetailsFlipperBinding((ViewFlipper) rootView, errorText, errorView, loader,
          ticketDetails, flipper);
    }
    // id holds the failed lookup's id. For example, it is R.id.loaderView when both error views
    // exist but the loader does not; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
