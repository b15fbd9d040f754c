/*
 * Binds the adult and child passenger rows, each a ConstraintLayout container plus a
 * QuantityStepper, under a LinearLayout root. inflate builds the view without attaching it, adds
 * it to the parent only when asked, and passes the new view, not the parent, to bind. bind looks
 * up the containers first and the steppers after, so a layout missing both a container and a
 * stepper reports the container.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.app.ui.stepper.QuantityStepper;
import com.southwesttrains.journeyplanner.R;

public final class PassengerSteppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adultContainer;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final QuantityStepper quantityAdult;

  @NonNull
  public final QuantityStepper quantityChild;

  private PassengerSteppersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adultContainer, @NonNull ConstraintLayout childContainer,
      @NonNull QuantityStepper quantityAdult, @NonNull QuantityStepper quantityChild) {
    this.rootView = rootView;
    this.adultContainer = adultContainer;
    this.childContainer = childContainer;
    this.quantityAdult = quantityAdult;
    this.quantityChild = quantityChild;
  }

  @NonNull
  public static PassengerSteppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the inflated view is the root, unlike the inflate methods that add into the parent and
    // bind on the parent.
    View root = inflater.inflate(R.layout.view_passenger_steppers, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerSteppersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adultContainer;
      ConstraintLayout adultContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adultContainer == null) {
        break missingId;
      }

      id = R.id.childContainer;
      ConstraintLayout childContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      // The stepper IDs use underscores while the fields use camel case; bind maps quantity_adult
      // to quantityAdult and quantity_child to quantityChild.
      id = R.id.quantity_adult;
      QuantityStepper quantityAdult = (QuantityStepper) ViewBindings.findChildViewById(rootView, id);
      if (quantityAdult == null) {
        break missingId;
      }

      id = R.id.quantity_child;
      QuantityStepper quantityChild = (QuantityStepper) ViewBindings.findChildViewById(rootView, id);
      if (quantityChild == null) {
        break missingId;
      }

      return new PassengerSteppersBinding((LinearLayout) rootView, adultContainer, childContainer,
          quantityAdult, quantityChild);
    }
    // If only quantity_child is absent, the three earlier lookups succeed, id holds
    // R.id.quantity_child, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
