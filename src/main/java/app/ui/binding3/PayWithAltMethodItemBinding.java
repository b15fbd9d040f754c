/*
 * Inflates the item_pay_with_alt_method layout and binds its ConstraintLayout root plus two
 * children, a ListDividerSurface and a ListItemView. inflate always inflates unattached,
 * optionally adds the root to parent, then hands it to bind. bind looks the two children up in
 * order and throws naming the first one absent. Only the three-argument inflate exists here.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

public final class PayWithAltMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerSurface dividerNarrow;

  @NonNull
  public final ListItemView listItemView;

  private PayWithAltMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListDividerSurface dividerNarrow, @NonNull ListItemView listItemView) {
    this.rootView = rootView;
    this.dividerNarrow = dividerNarrow;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWithAltMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated layout root rather than parent, so bind
    // always receives the ConstraintLayout; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_pay_with_alt_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithAltMethodItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dividerNarrow;
      ListDividerSurface dividerNarrow = ViewBindings.findChildViewById(rootView, id);
      if (dividerNarrow == null) {
        break missingId;
      }

      // Reached only when dividerNarrow was found; if listItemView is missing, id now holds
      // R.id.listItemView and that name goes into the error.
      id = R.id.listItemView;
      ListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      return new PayWithAltMethodItemBinding((ConstraintLayout) rootView, dividerNarrow,
          listItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
