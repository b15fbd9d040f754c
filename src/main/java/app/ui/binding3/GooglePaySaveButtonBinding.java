/*
 * Binds a view whose root is a FrameLayout with one image child. There is no inflate here, so bind
 * needs a view tree built elsewhere; it finds the image by id, reuses the root itself as the
 * frameLayout field, and throws a NullPointerException naming the id if the image is absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GooglePaySaveButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView googleSaveToPayButton;

  /**
   * The same object as rootView, since bind assigns both from the one view passed in.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private GooglePaySaveButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView googleSaveToPayButton, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.googleSaveToPayButton = googleSaveToPayButton;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static GooglePaySaveButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.googleSaveToPayButton;
      ImageView googleSaveToPayButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (googleSaveToPayButton == null) {
        break missingId;
      }

      // No lookup for the root, because it is the view passed in; the cast is its only check and
      // throws ClassCastException for a non-FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new GooglePaySaveButtonBinding((FrameLayout) rootView, googleSaveToPayButton, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
