/*
 * Binds the view_train_real_time_information_departures layout, a FrameLayout root holding one
 * TrainRealTimeViewFlipper, through inflate followed by bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.main.tabs.plan.realtime.rail.ui.TrainRealTimeViewFlipper;
import com.southwesttrains.journeyplanner.R;

public final class TrainDeparturesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrainRealTimeViewFlipper departuresView;

  private TrainDeparturesBinding(@NonNull FrameLayout rootView,
      @NonNull TrainRealTimeViewFlipper departuresView) {
    this.rootView = rootView;
    this.departuresView = departuresView;
  }

  @NonNull
  public static TrainDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately, so the returned view is always this layout's
    // root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_train_real_time_information_departures, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainDeparturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.departuresView;
      // The child search skips the root, so departuresView must be a descendant; a wrong view type
      // under this id throws ClassCastException.
      TrainRealTimeViewFlipper departuresView = (TrainRealTimeViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (departuresView == null) {
        break missingId;
      }

      return new TrainDeparturesBinding((FrameLayout) rootView, departuresView);
    }
    // Reached only when departuresView is absent, since it is the single lookup; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
