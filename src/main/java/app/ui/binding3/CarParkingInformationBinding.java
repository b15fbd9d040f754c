/*
 * Binds the further-information body, its label and the find-more label of the car parking
 * information view. inflate attaches the layout's views to the given parent and binds against that
 * parent, so getRoot returns the parent itself rather than a separate inflated view. A bind
 * failure reports the first missing ID in lookup order.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class CarParkingInformationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyFurtherInformation;

  @NonNull
  public final TextView labelFindMore;

  @NonNull
  public final TextView labelFurtherInformation;

  private CarParkingInformationBinding(@NonNull View rootView,
      @NonNull TextView bodyFurtherInformation, @NonNull TextView labelFindMore,
      @NonNull TextView labelFurtherInformation) {
    this.rootView = rootView;
    this.bodyFurtherInformation = bodyFurtherInformation;
    this.labelFindMore = labelFindMore;
    this.labelFurtherInformation = labelFurtherInformation;
  }

  @NonNull
  public static CarParkingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflates straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.view_car_parking_information, parent);
    // The lookup runs over every child of the parent, so if the parent already holds views with
    // these IDs, those can be found instead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static CarParkingInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyFurtherInformation;
      // The cast throws ClassCastException if a view with this ID exists but is not a TextView;
      // only a view that is absent leads to the NullPointerException below.
      TextView bodyFurtherInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyFurtherInformation == null) {
        break missingId;
      }

      id = R.id.labelFindMore;
      TextView labelFindMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFindMore == null) {
        break missingId;
      }

      id = R.id.labelFurtherInformation;
      TextView labelFurtherInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFurtherInformation == null) {
        break missingId;
      }

      return new CarParkingInformationBinding(rootView, bodyFurtherInformation, labelFindMore,
          labelFurtherInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
