package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the travel card list layout.
 */
public final class TravelCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonActionBinding bottomAnchoredButton;

  @NonNull
  public final RecyclerView travelCardList;

  /**
   * The constructor takes the list before the button binding, the reverse of the field order.
   */
  private TravelCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView travelCardList, @NonNull ButtonActionBinding bottomAnchoredButton) {
    this.rootView = rootView;
    this.travelCardList = travelCardList;
    this.bottomAnchoredButton = bottomAnchoredButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link TravelCardListBinding} instance.
   */
  @NonNull
  public static TravelCardListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The field travelCardList is looked up under the ID rvTravelCard; the names differ.
      id = R.id.rvTravelCard;
      RecyclerView travelCardList = ViewBindings.findChildViewById(view, R.id.rvTravelCard);
      if (travelCardList == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchored_button;
      // Fetched as a plain View because it is the root of a nested layout with a binding of its
      // own.
      View bottomAnchoredButton = ViewBindings.findChildViewById(view, R.id.view_bottom_anchored_button);
      if (bottomAnchoredButton == null) {
        break missingId;
      }
      // ButtonActionBinding.bind performs its own checks on the nested layout; failures in there
      // are not reported with this method's ID.
      ButtonActionBinding binding_bottomAnchoredButton = ButtonActionBinding.bind(bottomAnchoredButton);

      // The root must be a ConstraintLayout or the cast throws.
      return new TravelCardListBinding((ConstraintLayout) view, travelCardList,
          binding_bottomAnchoredButton);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
