/*
 * Binds a FrameLayout root that holds a progress bar with id frameProgressBar. The root also
 * serves as the frame field, and getRoot returns it typed as FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.ui.R;

public final class ProgressFrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressFrameBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException rather than the missing-view error.
    FrameLayout frame = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.frameProgressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressFrameBinding((FrameLayout) rootView, frame, progressBar);
    }
    // Reached only by break, while id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
