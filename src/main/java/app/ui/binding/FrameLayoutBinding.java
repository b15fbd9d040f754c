/*
 * Wraps a view that is itself a FrameLayout. bind rejects null, casts the view and stores it as
 * both the private root and the public rootLayout, so both always hold the same object. A view
 * that is not a FrameLayout throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new FrameLayoutBinding((FrameLayout) rootView, rootLayout);
  }
}
