/*
 * Binds the car-parking-tariff layout, whose views are merged straight into a caller-supplied
 * parent, to a label and a rates list. inflate adds those children to parent and then binds parent
 * itself, so the parent becomes the root. bind finds both views by id and throws a
 * NullPointerException that names the first one it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarParkingTariffBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelParkingTariff;

  @NonNull
  public final RecyclerView ratesRecyclerView;

  private CarParkingTariffBinding(@NonNull View rootView, @NonNull TextView labelParkingTariff,
      @NonNull RecyclerView ratesRecyclerView) {
    this.rootView = rootView;
    this.labelParkingTariff = labelParkingTariff;
    this.ratesRecyclerView = ratesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkingTariffBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of failing later inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_car_parking_tariff, parent);
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // them and getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static CarParkingTariffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labelParkingTariff;
      TextView labelParkingTariff = ViewBindings.findChildViewById(rootView, id);
      if (labelParkingTariff == null) {
        break missingId;
      }

      id = R.id.ratesRecyclerView;
      RecyclerView ratesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      return new CarParkingTariffBinding(rootView, labelParkingTariff, ratesRecyclerView);
    }
    // getResourceName gives the full name, in a form like "<package>:id/ratesRecyclerView", which
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
