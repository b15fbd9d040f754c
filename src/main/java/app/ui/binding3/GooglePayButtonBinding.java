/*
 * Binds a layout whose root is a FrameLayout holding one image button. There is no inflate here:
 * callers inflate the layout themselves, then pass its root to bind, which checks for the button
 * and wraps both.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class GooglePayButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton googlePayButton;

  private GooglePayButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton googlePayButton) {
    this.rootView = rootView;
    this.googlePayButton = googlePayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with the button's resource name if it is absent; a root that is not a FrameLayout throws
   * ClassCastException at the constructor call instead.
   */
  @NonNull
  public static GooglePayButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.googlePayButton;
      AppCompatImageButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing button is reported before the root's type is
      // checked.
      return new GooglePayButtonBinding((FrameLayout) rootView, googlePayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
