/*
 * Binds a seat item layout whose ConstraintLayout root also serves as seatContainer, holding an
 * icon and a number text. inflate builds the layout and passes its root to bind, which casts the
 * root and looks up the two children by id, throwing a NullPointerException that names the first
 * one missing.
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

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeatSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is taken by cast in bind, not by id.
   */
  @NonNull
  public final ConstraintLayout seatContainer;

  @NonNull
  public final ImageView seatIcon;

  @NonNull
  public final TextView seatNumberText;

  private SeatSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seatContainer, @NonNull ImageView seatIcon,
      @NonNull TextView seatNumberText) {
    this.rootView = rootView;
    this.seatContainer = seatContainer;
    this.seatIcon = seatIcon;
    this.seatNumberText = seatNumberText;
  }

  @NonNull
  public static SeatSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's own root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_seat_selector, parent, false);
    // A true attachToParent with a null parent throws here, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatSelectorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No id is set before this cast because the root cannot be missing; a root of the wrong type
      // throws ClassCastException instead of the missing-id error.
      ConstraintLayout seatContainer = (ConstraintLayout) rootView;

      id = R.id.seatIcon;
      ImageView seatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seatIcon == null) {
        break missingId;
      }

      id = R.id.seatNumberText;
      TextView seatNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatNumberText == null) {
        break missingId;
      }

      return new SeatSelectorItemBinding((ConstraintLayout) rootView, seatContainer, seatIcon,
          seatNumberText);
    }
    // seatIcon is checked before seatNumberText, so with both absent the message names seatIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
