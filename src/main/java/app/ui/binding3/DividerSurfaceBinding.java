/*
 * Wraps a view that is itself a ListDividerSurface and exposes it both as the root and as surface;
 * there are no children to find, so bind only checks the view and casts it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.gallania.listview.ListDividerSurface;

import androidx.viewbinding.ViewBinding;

public final class DividerSurfaceBinding implements ViewBinding {
  @NonNull
  private final ListDividerSurface rootView;

  @NonNull
  public final ListDividerSurface surface;

  private DividerSurfaceBinding(@NonNull ListDividerSurface rootView,
      @NonNull ListDividerSurface surface) {
    this.rootView = rootView;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ListDividerSurface getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerSurfaceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // surface and the root are the same object; a root of any other type throws
    // ClassCastException.
    ListDividerSurface surface = (ListDividerSurface) rootView;

    return new DividerSurfaceBinding((ListDividerSurface) rootView, surface);
  }
}
