/*
 * Holds typed references to one live bus row under a RelativeLayout root: bus number, direction,
 * countdown text and its LinearLayout group, next departures text and a plain View with ID
 * separator. inflate creates the row from item_real_time_bus_live and passes its root to bind.
 * bind checks six child IDs in order and throws on the first missing one, so a binding that is
 * returned has every field non-null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code item_real_time_bus_live.xml}' layout file.
 */
public final class RealTimeBusLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView busCountdown;

  @NonNull
  public final LinearLayout busCountdownGroup;

  @NonNull
  public final TextView busDirection;

  @NonNull
  public final TextView busNextDepartures;

  @NonNull
  public final TextView busNumber;

  /**
   * The same RelativeLayout as rootView, exposed publicly; getRoot returns the private field
   * holding that same reference.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed only as View, so any widget class can carry the separator ID.
   */
  @NonNull
  public final View separator;

  private RealTimeBusLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView busCountdown,
      @NonNull LinearLayout busCountdownGroup, @NonNull TextView busDirection,
      @NonNull TextView busNextDepartures, @NonNull TextView busNumber,
      @NonNull RelativeLayout rootLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.busCountdown = busCountdown;
    this.busCountdownGroup = busCountdownGroup;
    this.busDirection = busDirection;
    this.busNextDepartures = busNextDepartures;
    this.busNumber = busNumber;
    this.rootLayout = rootLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   * @param root The parent view.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The {@link RealTimeBusLiveBinding} instance.
   */
  @NonNull
  public static RealTimeBusLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent is passed only for layout params. Attachment is done by hand below so that bind
    // gets the row's own root, not the parent.
    View root1 = inflater.inflate(R.layout.item_real_time_bus_live, root, false);
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static RealTimeBusLiveBinding bind(@NonNull View view) {
    // Records the ID being looked up, so after a break it still holds the first ID that returned
    // null.
    int id;
    missingId: {
      id = R.id.busCountdown;
      TextView busCountdown = ViewBindings.findChildViewById(view, R.id.busCountdown);
      if (busCountdown == null) {
        break missingId;
      }

      id = R.id.busCountdownGroup;
      LinearLayout busCountdownGroup = ViewBindings.findChildViewById(view, R.id.busCountdownGroup);
      if (busCountdownGroup == null) {
        break missingId;
      }

      id = R.id.busDirection;
      TextView busDirection = ViewBindings.findChildViewById(view, R.id.busDirection);
      if (busDirection == null) {
        break missingId;
      }

      id = R.id.busNextDepartures;
      TextView busNextDepartures = ViewBindings.findChildViewById(view, R.id.busNextDepartures);
      if (busNextDepartures == null) {
        break missingId;
      }

      id = R.id.busNumber;
      TextView busNumber = ViewBindings.findChildViewById(view, R.id.busNumber);
      if (busNumber == null) {
        break missingId;
      }

      // Cast midway through the lookups: missing bus views fail first with the ID message, but a
      // root that is not a RelativeLayout throws ClassCastException here, before separator is
      // checked.
      RelativeLayout rootLayout = (RelativeLayout) view;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(view, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      return new RealTimeBusLiveBinding((RelativeLayout) view, busCountdown, busCountdownGroup,
          busDirection, busNextDepartures, busNumber, rootLayout, separator);
    }
    // The message joins a fixed prefix with getResourceName(id); e.g. a missing separator gives
    // the full resource name of R.id.separator.
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
