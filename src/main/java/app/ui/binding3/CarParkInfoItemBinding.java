/*
 * Holds typed references to the label, separator and value views of a car park info row. inflate
 * adds the layout's views directly to the given parent and then calls bind on that parent, so the
 * parent becomes the binding's root. bind can also be used on its own with any view that already
 * contains the three IDs. It looks the views up in a fixed order and throws as soon as one is
 * absent.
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

public final class CarParkInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView value;

  private CarParkInfoItemBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull View separator, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.separator = separator;
    this.value = value;
  }

  @NonNull
  public static CarParkInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on null, because the layout can only be added to a real
    // parent here.
    Objects.requireNonNull(parent, "parent");
    // Inflates straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.item_car_park_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CarParkInfoItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view; e.g. if label is
    // found but separator is not, id is R.id.separator and the message ends with that resource's
    // name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CarParkInfoItemBinding(rootView, label, separator, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
