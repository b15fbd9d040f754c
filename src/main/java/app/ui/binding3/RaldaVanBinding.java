/*
 * Inflates the activity_itso_delivery layout and binds its LinearLayout root to typed fields for
 * an error text and view, a continue button, a toolbar, two spinners and a ViewFlipper. bind looks
 * children up by id in a fixed order and throws naming the first one absent. The continue button
 * is not held as a raw view but wrapped by ButtonBinding.bind, and contentLayout is the root
 * itself rather than a looked-up child.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RaldaVanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * A nested binding rather than a view; the button itself is reached through its button field or
   * getRoot.
   */
  @NonNull
  public final ButtonBinding continueButton;

  @NonNull
  public final Toolbar raldaVanToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Spinner smartcardSpinner;

  @NonNull
  public final Spinner stationSpinner;

  @NonNull
  public final ViewFlipper viewFlipper;

  private RaldaVanBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull ButtonBinding continueButton,
      @NonNull Toolbar raldaVanToolbar, @NonNull LinearLayout contentLayout,
      @NonNull Spinner smartcardSpinner, @NonNull Spinner stationSpinner,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.continueButton = continueButton;
    this.raldaVanToolbar = raldaVanToolbar;
    this.contentLayout = contentLayout;
    this.smartcardSpinner = smartcardSpinner;
    this.stationSpinner = stationSpinner;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldaVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaldaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than parent; addView
    // below does the attach when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_itso_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldaVanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.itso_delivery_continue;
      // Looked up as a plain View because it is wrapped below; the null check still reports it by
      // this id if it is absent.
      View continueView2 = ViewBindings.findChildViewById(rootView, id);
      if (continueView2 == null) {
        break missingId;
      }
      // ButtonBinding.bind casts the found view to AppCompatButton, so a continue view of any
      // other type fails here with a ClassCastException rather than with the missing-view error.
      ButtonBinding continueButton = ButtonBinding.bind(continueView2);

      id = R.id.itso_delivery_toolbar;
      Toolbar raldaVanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (raldaVanToolbar == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is reused as contentLayout, so this field and
      // getRoot return the same LinearLayout, and a root that is not a LinearLayout fails here
      // with a ClassCastException before the spinners are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.select_smartcard_spinner;
      Spinner smartcardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (smartcardSpinner == null) {
        break missingId;
      }

      id = R.id.select_station_spinner;
      Spinner stationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stationSpinner == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new RaldaVanBinding((LinearLayout) rootView, errorText, errorView, continueButton,
          raldaVanToolbar, contentLayout, smartcardSpinner, stationSpinner, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
