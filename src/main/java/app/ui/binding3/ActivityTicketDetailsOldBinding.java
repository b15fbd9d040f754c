/*
 * Binds the activity_ticket_details_old layout, a ConstraintLayout root holding a FrameLayout
 * container and a Toolbar, to typed fields. The inflate methods create the tree and pass it to
 * bind. bind checks both children under the root, then either builds the binding or throws, naming
 * the first child it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ActivityTicketDetailsOldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout ticketDetailsContainer;

  public final Toolbar ticketDetailsToolbar;

  private ActivityTicketDetailsOldBinding(ConstraintLayout rootView,
      FrameLayout ticketDetailsContainer, Toolbar ticketDetailsToolbar) {
    this.rootView = rootView;
    this.ticketDetailsContainer = ticketDetailsContainer;
    this.ticketDetailsToolbar = ticketDetailsToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root gets no layout parameters
   * from a parent.
   */
  public static ActivityTicketDetailsOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTicketDetailsOldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching,
    // when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_details_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTicketDetailsOldBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ticketDetailsContainer;
      FrameLayout ticketDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetailsToolbar;
      Toolbar ticketDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have passed.
      return new ActivityTicketDetailsOldBinding((ConstraintLayout) rootView,
          ticketDetailsContainer, ticketDetailsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
