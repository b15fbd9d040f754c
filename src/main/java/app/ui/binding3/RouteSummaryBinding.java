/*
 * Binds the route-summary layout, whose views are merged into a caller-supplied parent, to an icon
 * row and two text views for duration and times. inflate adds the layout's children to parent and
 * binds parent itself, so the parent becomes the root. bind finds the three children by id in
 * order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView routeDurationTextView;

  @NonNull
  public final TextView routeTimesTextView;

  private RouteSummaryBinding(@NonNull View rootView, @NonNull LinearLayout iconLayout,
      @NonNull TextView routeDurationTextView, @NonNull TextView routeTimesTextView) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.routeDurationTextView = routeDurationTextView;
    this.routeTimesTextView = routeTimesTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_route_summary, parent);
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // them and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static RouteSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id set to the id
    // that failed. Only the return leaves the block normally.
    missingId: {
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.routeDurationTextView;
      TextView routeDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeDurationTextView == null) {
        break missingId;
      }

      id = R.id.routeTimesTextView;
      TextView routeTimesTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTimesTextView == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container type works as the
      // parent.
      return new RouteSummaryBinding(rootView, iconLayout, routeDurationTextView,
          routeTimesTextView);
    }
    // The message ends with a full name such as "<package>:id/routeTimesTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
