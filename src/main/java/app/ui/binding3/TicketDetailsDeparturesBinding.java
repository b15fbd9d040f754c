/*
 * Wraps view_train_ticket_details_information_departures, a FrameLayout root holding a
 * TicketDetailsViewFlipper that is exposed as departuresView. inflate creates the tree and bind
 * finds that one child. If the child is absent, binding fails with a NullPointerException naming
 * its resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui.TicketDetailsViewFlipper;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketDetailsDeparturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TicketDetailsViewFlipper departuresView;

  private TicketDetailsDeparturesBinding(@NonNull FrameLayout rootView,
      @NonNull TicketDetailsViewFlipper departuresView) {
    this.rootView = rootView;
    this.departuresView = departuresView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens through addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_train_ticket_details_information_departures, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsDeparturesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one lookup, id can only hold R.id.departuresView when the block is left early.
    missingId: {
      id = R.id.departuresView;
      // The assignment casts to TicketDetailsViewFlipper, so a view of another class under this id
      // throws ClassCastException.
      TicketDetailsViewFlipper departuresView = ViewBindings.findChildViewById(rootView, id);
      if (departuresView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new TicketDetailsDeparturesBinding((FrameLayout) rootView, departuresView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
