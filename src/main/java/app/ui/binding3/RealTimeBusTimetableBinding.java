/*
 * Binds one row of a live bus timetable list: the route number, the direction, the countdown and a
 * separator. The row's root is also exposed as container. inflate creates the row and may attach
 * it, then always passes it through bind, which checks for each of the four views in turn and
 * reports the first one missing by name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RealTimeBusTimetableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView busCountdown;

  @NonNull
  public final TextView busDirection;

  @NonNull
  public final TextView busNumber;

  /**
   * Not a child view: bind sets it to the row root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View separator;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private RealTimeBusTimetableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView busCountdown, @NonNull TextView busDirection, @NonNull TextView busNumber,
      @NonNull RelativeLayout container, @NonNull View separator) {
    this.rootView = rootView;
    this.busCountdown = busCountdown;
    this.busDirection = busDirection;
    this.busNumber = busNumber;
    this.container = container;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeBusTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is not added to parent here; with attachToParent false, as
    // is usual for list rows, the caller's container adds it later.
    View root = inflater.inflate(R.layout.item_real_time_bus_timetables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeBusTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.busCountdown;
      TextView busCountdown = ViewBindings.findChildViewById(rootView, id);
      if (busCountdown == null) {
        break missingId;
      }

      id = R.id.busDirection;
      TextView busDirection = ViewBindings.findChildViewById(rootView, id);
      if (busDirection == null) {
        break missingId;
      }

      id = R.id.busNumber;
      TextView busNumber = ViewBindings.findChildViewById(rootView, id);
      if (busNumber == null) {
        break missingId;
      }

      // Not looked up, and id is not changed here, so a missing separator reports R.id.separator,
      // not this step; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RealTimeBusTimetableBinding((RelativeLayout) rootView, busCountdown,
          busDirection, busNumber, container, separator);
    }
    // Turns the id left by the failed step into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
