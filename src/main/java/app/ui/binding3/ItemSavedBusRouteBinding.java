/*
 * Binds the item_saved_bus_route layout, a RelativeLayout root holding two ImageViews and a
 * TextView, to typed fields. inflate creates the row and hands it to bind. bind looks up each
 * child by id and throws naming the first one absent. Otherwise it builds the binding, keeping the
 * root as both rootView and container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ItemSavedBusRouteBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final ImageView moreOptions;

  public final TextView savedBusRouteName;

  public final ImageView savedBusRouteTypeIcon;

  /**
   * Here moreOptions comes before container, unlike the field order, and the call in bind passes
   * them the same way. Because the two types differ, a swapped call would not compile.
   */
  private ItemSavedBusRouteBinding(RelativeLayout rootView, ImageView moreOptions,
      RelativeLayout container, TextView savedBusRouteName, ImageView savedBusRouteTypeIcon) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
    this.container = container;
    this.savedBusRouteName = savedBusRouteName;
    this.savedBusRouteTypeIcon = savedBusRouteTypeIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSavedBusRouteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_bus_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavedBusRouteBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up because findChildViewById never returns the
      // root. The cast runs between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before savedBusRouteName is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.savedBusRouteName;
      TextView savedBusRouteName = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRouteName == null) {
        break missingId;
      }

      id = R.id.savedBusRouteTypeIcon;
      ImageView savedBusRouteTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRouteTypeIcon == null) {
        break missingId;
      }

      return new ItemSavedBusRouteBinding((RelativeLayout) rootView, moreOptions, container,
          savedBusRouteName, savedBusRouteTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
