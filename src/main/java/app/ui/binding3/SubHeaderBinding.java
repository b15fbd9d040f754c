/*
 * Binds a layout whose root is itself a SubHeaderSurface, exposing it both through getRoot and as
 * surface, with no child lookups.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.headers.SubHeaderSurface;

public final class SubHeaderBinding implements ViewBinding {
  @NonNull
  private final SubHeaderSurface rootView;

  @NonNull
  public final SubHeaderSurface surface;

  private SubHeaderBinding(@NonNull SubHeaderSurface rootView, @NonNull SubHeaderSurface surface) {
    this.rootView = rootView;
    this.surface = surface;
  }

  @Override
  @NonNull
  public SubHeaderSurface getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly since no child lookup runs; a root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubHeaderSurface surface = (SubHeaderSurface) rootView;

    return new SubHeaderBinding((SubHeaderSurface) rootView, surface);
  }
}
