/*
 * Binds a ticket type item with a title, a description and an icon, plus a ConstraintLayout Group
 * covering the web link views. inflate creates the layout and passes its root to bind. bind
 * resolves the four children in order and throws naming the first missing ID. The fields are
 * final, so one binding serves one view tree for its whole life.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class TicketTypeWebLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * A Group draws nothing itself; setting its visibility changes the visibility of the views it
   * references, so callers can show or hide the web link views together.
   */
  @NonNull
  public final Group webLinkGroup;

  private TicketTypeWebLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull Group webLinkGroup) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.webLinkGroup = webLinkGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTypeWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_ticket_type_season_with_weblink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTypeWebLinkBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // Lookup order is description, icon, title, then group; the first absent one in this order
      // is the one reported.
      id = R.id.ticketTypeDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ticketTypeIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ticketTypeTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The group's ID, ticketWebLinkViews, differs from its field name, webLinkGroup.
      id = R.id.ticketWebLinkViews;
      Group webLinkGroup = ViewBindings.findChildViewById(rootView, id);
      if (webLinkGroup == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new TicketTypeWebLinkBinding((ConstraintLayout) rootView, description, icon, title,
          webLinkGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
