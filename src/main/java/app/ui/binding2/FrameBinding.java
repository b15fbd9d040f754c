/*
 * Wraps a view that is itself a FrameLayout and exposes it both as the root and as the frame
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root is the frame, so both fields refer to one object. A view that is not a FrameLayout
    // fails here with ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;
    return new FrameBinding((FrameLayout) rootView, frame);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
