/*
 * Holds typed references to the car park location item's views so callers can use them without
 * repeated lookups. inflate creates the layout detached, optionally adds it to the parent, and
 * passes it to bind. bind resolves the child by id and throws with the resource name if it is
 * absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarParkLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carParkLocationName;

  @NonNull
  public final LinearLayout container;

  private CarParkLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carParkLocationName, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.carParkLocationName = carParkLocationName;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated view itself, not the parent. If the
    // caller passes true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_location_car_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarParkLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.carParkLocationName;
      TextView carParkLocationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carParkLocationName == null) {
        break missingId;
      }

      // The root doubles as container, so it needs no lookup and can never be the missing view.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new CarParkLocationBinding((LinearLayout) rootView, carParkLocationName, container);
    }
    // This point is reached only through break, with id set to the child that was not found.
    // getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
