/*
 * Binds a RelativeLayout root and its two image views, found by the IDs bus_pin and train_pin,
 * into one object. bind looks the views up in that order and throws a NullPointerException naming
 * the first missing ID. Otherwise it casts the root and passes everything to the private
 * constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a layout holding the bus and train pins.
 */
public final class BusTrainPinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busPin;

  @NonNull
  public final ImageView trainPin;

  private BusTrainPinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busPin,
      @NonNull ImageView trainPin) {
    this.rootView = rootView;
    this.busPin = busPin;
    this.trainPin = trainPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusTrainPinsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.bus_pin;
      ImageView busPin = ViewBindings.findChildViewById(view, R.id.bus_pin);
      if (busPin == null) {
        break missingId;
      }

      id = R.id.train_pin;
      ImageView trainPin = ViewBindings.findChildViewById(view, R.id.train_pin);
      if (trainPin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, and it runs only
      // after both lookups have passed.
      return new BusTrainPinsBinding((RelativeLayout) view, busPin, trainPin);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
