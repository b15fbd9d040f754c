/*
 * Binds the view_header_journey_summary layout, a LinearLayout root holding one required TextView
 * found by the galneTorTitle id. inflate creates the view tree and hands it to bind, which
 * performs the lookup and the root cast.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class GalneTorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galneTorTitle;

  private GalneTorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView galneTorTitle) {
    this.rootView = rootView;
    this.galneTorTitle = galneTorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalneTorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and a given parent only
    // supplies layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_journey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalneTorHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.galneTorTitle;
      TextView galneTorTitle = ViewBindings.findChildViewById(rootView, id);
      if (galneTorTitle == null) {
        break missingId;
      }

      return new GalneTorHeaderBinding((LinearLayout) rootView, galneTorTitle);
    }
    // Reached only when the title lookup fails. getResourceName turns the id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
