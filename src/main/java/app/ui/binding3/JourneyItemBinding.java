/*
 * Holds the two required children of a journey list item, a journey description card and a seat
 * reservation row, resolved from a view the caller has already inflated. The class offers only
 * bind, so creating the view and choosing its parent stay with the caller.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListItemView;
import com.selridex.gallania.text.JourneyDescriptionView;
import com.southwesttrains.journeyplanner.R;

public final class JourneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JourneyDescriptionView journeyCard;

  @NonNull
  public final ListItemView seatReservationItem;

  private JourneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JourneyDescriptionView journeyCard, @NonNull ListItemView seatReservationItem) {
    this.rootView = rootView;
    this.journeyCard = journeyCard;
    this.seatReservationItem = seatReservationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // If the card is missing, the seat row is never looked up, so the exception names only the
      // card.
      id = R.id.journeyCard;
      JourneyDescriptionView journeyCard = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard == null) {
        break missingId;
      }

      // The field is called seatReservationItem, but the ID looked up is seatReservationItemView.
      id = R.id.seatReservationItemView;
      ListItemView seatReservationItem = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast.
      return new JourneyItemBinding((ConstraintLayout) rootView, journeyCard, seatReservationItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
