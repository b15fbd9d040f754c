/*
 * Wraps an inflated alert row and holds its four required child views so callers use typed fields
 * instead of repeated lookups. inflate creates the view hierarchy and hands its root to bind. bind
 * resolves every child by ID and checks that none is missing. Only then does it build the binding
 * through the private constructor. The fields are final, so a binding stays tied to the view tree
 * it was built from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class DashboardAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ImageView alertImageNext;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final View separator;

  private DashboardAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImage,
      @NonNull ImageView alertImageNext, @NonNull TextView alertMessage, @NonNull View separator) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.alertImageNext = alertImageNext;
    this.alertMessage = alertMessage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it; attaching is
    // left to the next step, so the same path serves both attach choices. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_dashboard_alrert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAlertBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // A missing view breaks out of this block with id still set to the ID that failed, so the code
    // after the block knows which view to name.
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertImageNext;
      ImageView alertImageNext = ViewBindings.findChildViewById(rootView, id);
      if (alertImageNext == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // The separator field is filled from the view with this ID; the field name and the ID
      // differ.
      id = R.id.nexusAlphaSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new DashboardAlertBinding((RelativeLayout) rootView, alertImage, alertImageNext,
          alertMessage, separator);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
