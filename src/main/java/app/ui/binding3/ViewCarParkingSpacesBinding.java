/*
 * Inflates the view_car_parking_spaces layout straight into a caller's ViewGroup and binds its
 * three CarParkInfoItem children. The parent becomes the binding's root. bind searches the parent
 * for the children, and getRoot returns the parent rather than a separate layout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.carparking.view.CarParkInfoItem;
import com.southwesttrains.journeyplanner.R;

public final class ViewCarParkingSpacesBinding implements ViewBinding {
  private final View rootView;

  public final CarParkInfoItem blueBadge;

  public final CarParkInfoItem evBays;

  public final CarParkInfoItem totalSpacesInfo;

  private ViewCarParkingSpacesBinding(View rootView, CarParkInfoItem blueBadge,
      CarParkInfoItem evBays, CarParkInfoItem totalSpacesInfo) {
    this.rootView = rootView;
    this.blueBadge = blueBadge;
    this.evBays = evBays;
    this.totalSpacesInfo = totalSpacesInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCarParkingSpacesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked before inflating, because the content is attached to parent and parent is the root
    // handed to bind. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given root whenever that root is non-null, which
    // the check above guarantees.
    inflater.inflate(R.layout.view_car_parking_spaces, parent);
    return bind(parent);
  }

  public static ViewCarParkingSpacesBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.blueBadge;
      CarParkInfoItem blueBadge = ViewBindings.findChildViewById(rootView, id);
      if (blueBadge == null) {
        break missingId;
      }

      id = R.id.evBays;
      CarParkInfoItem evBays = ViewBindings.findChildViewById(rootView, id);
      if (evBays == null) {
        break missingId;
      }

      id = R.id.totalSpacesInfoItem;
      CarParkInfoItem totalSpacesInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalSpacesInfo == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any ViewGroup passed to inflate works as
      // the root.
      return new ViewCarParkingSpacesBinding(rootView, blueBadge, evBays, totalSpacesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
