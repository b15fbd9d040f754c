/*
 * Binds the item_header_date_passenger_count layout: three TextViews and a Guideline beneath a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * and throws naming the first one absent. Otherwise it builds the binding with the root stored
 * twice, once as rootView and once as container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ItemHeaderDatePassengerCountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is taken from the root by a cast because findChildViewById
   * searches only beneath the root.
   */
  public final ConstraintLayout container;

  public final TextView date;

  public final TextView dateReturn;

  public final TextView details;

  public final Guideline detailsStartGuideLine;

  /**
   * container comes last here even though it is the first field. Callers must follow this
   * parameter order, and bind does.
   */
  private ItemHeaderDatePassengerCountBinding(ConstraintLayout rootView, TextView date,
      TextView dateReturn, TextView details, Guideline detailsStartGuideLine,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.dateReturn = dateReturn;
    this.details = details;
    this.detailsStartGuideLine = detailsStartGuideLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderDatePassengerCountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_date_passenger_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderDatePassengerCountBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateReturn;
      TextView dateReturn = ViewBindings.findChildViewById(rootView, id);
      if (dateReturn == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsStartGuideLine;
      Guideline detailsStartGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (detailsStartGuideLine == null) {
        break missingId;
      }

      // Cast, not looked up. All the lookups above have already succeeded, so a root of another
      // type fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemHeaderDatePassengerCountBinding((ConstraintLayout) rootView, date,
          dateReturn, details, detailsStartGuideLine, container);
    }
    // Reached only after a break. If dateReturn were absent, id would still hold R.id.dateReturn
    // and the message would end in id/dateReturn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
