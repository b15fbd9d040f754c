/*
 * Gives typed access to the bus-route calling-points layout under a LinearLayout root. It holds a
 * bus name, a RecyclerView, a spinner, an error container with text and a try-again icon, and two
 * message texts. inflate creates the tree detached, attaches it only on request, then hands it to
 * bind. bind looks up eight children in a set order and throws on the first one that is absent, so
 * a layout with several missing views names only the earliest.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class PelvoNorBusRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id dalreNiaBusName.
   */
  @NonNull
  public final TextView busName;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView pelvoNor;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Bound to id errorMessageTryAgain; notOperatingText and tapHintText likewise come from
   * serviceNotOperatingMessageText and tapOnDestinationToSeeBusTimesText.
   */
  @NonNull
  public final ImageView tryAgainIcon;

  @NonNull
  public final TextView notOperatingText;

  @NonNull
  public final TextView tapHintText;

  private PelvoNorBusRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView busName,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorText,
      @NonNull RecyclerView pelvoNor, @NonNull ProgressBar spinner,
      @NonNull ImageView tryAgainIcon, @NonNull TextView notOperatingText,
      @NonNull TextView tapHintText) {
    this.rootView = rootView;
    this.busName = busName;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.pelvoNor = pelvoNor;
    this.spinner = spinner;
    this.tryAgainIcon = tryAgainIcon;
    this.notOperatingText = notOperatingText;
    this.tapHintText = tapHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoNorBusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_calling_points_bus_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoNorBusRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported. With busName present and both
      // pelvoNorErrorContainer and pelvoNorSpinner missing, the break happens at
      // pelvoNorErrorContainer and the spinner is never checked.
      id = R.id.dalreNiaBusName;
      TextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.pelvoNorRecyclerView;
      RecyclerView pelvoNor = ViewBindings.findChildViewById(rootView, id);
      if (pelvoNor == null) {
        break missingId;
      }

      id = R.id.pelvoNorSpinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.errorMessageTryAgain;
      ImageView tryAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainIcon == null) {
        break missingId;
      }

      id = R.id.serviceNotOperatingMessageText;
      TextView notOperatingText = ViewBindings.findChildViewById(rootView, id);
      if (notOperatingText == null) {
        break missingId;
      }

      id = R.id.tapOnDestinationToSeeBusTimesText;
      TextView tapHintText = ViewBindings.findChildViewById(rootView, id);
      if (tapHintText == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new PelvoNorBusRouteBinding((LinearLayout) rootView, busName, errorContainer,
          errorText, pelvoNor, spinner, tryAgainIcon, notOperatingText, tapHintText);
    }
    // getResourceName turns the int id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
