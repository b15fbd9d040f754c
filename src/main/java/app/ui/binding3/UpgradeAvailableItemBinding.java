/*
 * Binds an existing view tree with a ConstraintLayout root, a ListDividerSurface and a
 * ListItemView to typed fields. There is no inflate method, so the caller passes the view to bind.
 * bind checks both children in order and throws naming the first one absent; otherwise it builds
 * the binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

public final class UpgradeAvailableItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ListDividerSurface divider;

  public final ListItemView upgradeAvailableItem;

  private UpgradeAvailableItemBinding(ConstraintLayout rootView, ListDividerSurface divider,
      ListItemView upgradeAvailableItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.upgradeAvailableItem = upgradeAvailableItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpgradeAvailableItemBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field upgradeAvailableItem is filled from the id upgradeAvailableItemView, so that id
      // name, not the field name, is what must exist in the layout.
      id = R.id.upgradeAvailableItemView;
      ListItemView upgradeAvailableItem = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAvailableItem == null) {
        break missingId;
      }

      return new UpgradeAvailableItemBinding((ConstraintLayout) rootView, divider,
          upgradeAvailableItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
