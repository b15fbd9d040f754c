/*
 * Holds typed references to a previous-search list item under a ConstraintLayout root: a from
 * text, a to text, an arrow image and an inner ConstraintLayout. inflate builds the item detached
 * and passes it to bind, which checks the four children in order and throws naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class PreviousTicketSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The inner layout with id accessibleViewGroup, found among the root's descendants rather than
   * being the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  private PreviousTicketSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView arrow, @NonNull TextView fromText,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.container = container;
    this.arrow = arrow;
    this.fromText = fromText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousTicketSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_previous_ticket_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousTicketSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accessibleViewGroup;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // fromText and toText come from ids textFrom and textTo; a missing textFrom stops the checks
      // before textTo is looked at.
      id = R.id.textFrom;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new PreviousTicketSearchItemBinding((ConstraintLayout) rootView, container, arrow,
          fromText, toText);
    }
    // id holds the id of the failed lookup, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
