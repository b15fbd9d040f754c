/*
 * Binds the list_item_car_park_rate layout: inflate creates the view tree detached, optionally
 * adds it to a parent, then bind finds the single CarParkInfoItem child and wraps it together with
 * the ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.main.tabs.carparking.view.CarParkInfoItem;
import com.southwesttrains.journeyplanner.R;

public final class CarParkRateItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarParkInfoItem itemRate;

  private CarParkRateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarParkInfoItem itemRate) {
    this.rootView = rootView;
    this.itemRate = itemRate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // happens separately below, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_car_park_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarParkRateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRate;
      CarParkInfoItem itemRate = (CarParkInfoItem) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here rather than the missing-view exception.
      return new CarParkRateItemBinding((ConstraintLayout) rootView, itemRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
