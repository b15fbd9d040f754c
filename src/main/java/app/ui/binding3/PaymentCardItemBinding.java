/*
 * Binds a list item layout with a ConstraintLayout root to its divider and list item view. inflate
 * creates the tree and calls bind, which finds both children by id and throws an exception naming
 * the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListDividerSurface dividerNarrow;

  public final ListItemView listItemView;

  private PaymentCardItemBinding(ConstraintLayout rootView, ListDividerSurface dividerNarrow,
      ListItemView listItemView) {
    this.rootView = rootView;
    this.dividerNarrow = dividerNarrow;
    this.listItemView = listItemView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root; parent only supplies
    // layout params here unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_card_coj, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentCardItemBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // If dividerNarrow is missing, the exception names it and listItemView is never looked up.
    missingId: {
      id = R.id.dividerNarrow;
      ListDividerSurface dividerNarrow = ViewBindings.findChildViewById(rootView, id);
      if (dividerNarrow == null) {
        break missingId;
      }

      id = R.id.listItemView;
      ListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new PaymentCardItemBinding((ConstraintLayout) rootView, dividerNarrow, listItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
