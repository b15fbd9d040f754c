/*
 * Binds the views of the view_car_parking_location layout after that layout is inflated straight
 * into a caller's parent. inflate() requires a parent, inflates the layout into it, and then calls
 * bind() on that parent, so the binding's root is the parent and not a view from the layout.
 * bind() looks up five ids in order beneath the root and throws a NullPointerException naming the
 * first one missing. The root is kept as a plain View, so no cast restricts its type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.southwesttrains.journeyplanner.R;

public final class ViewCarParkingLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressValue;

  /**
   * Typed as a plain View, so any view class may carry the clickView id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final Button directionButton;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final MapView mapView;

  private ViewCarParkingLocationBinding(@NonNull View rootView, @NonNull TextView addressValue,
      @NonNull View clickView, @NonNull Button directionButton, @NonNull TextView labelLocation,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.addressValue = addressValue;
    this.clickView = clickView;
    this.directionButton = directionButton;
    this.labelLocation = labelLocation;
    this.mapView = mapView;
  }

  @NonNull
  public static ViewCarParkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // Its return value is ignored, since bind() searches from parent anyway.
    inflater.inflate(R.layout.view_car_parking_location, parent);
    // Because bind() receives the parent, the lookups search the parent's whole subtree and
    // getRoot() returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewCarParkingLocationBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.addressValue;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      // Looked up under R.id.getDirection and typed as Button, so that element must be a Button or
      // a subclass, or bind() fails with ClassCastException.
      id = R.id.getDirection;
      Button directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View works as the root; after inflate() it is
      // the caller's parent.
      return new ViewCarParkingLocationBinding(rootView, addressValue, clickView, directionButton,
          labelLocation, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
