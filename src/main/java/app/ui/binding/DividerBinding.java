/*
 * Wraps a layout made of one view with no children looked up by id. bind rejects a null root and
 * keeps the same view as rootView and contentView; inflate creates the layout against parent,
 * optionally attaches it, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.res.style.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentView;

  private DividerBinding(@NonNull View rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Both fields hold one object, so changes made through contentView act on what getRoot
    // returns.
    return new DividerBinding(rootView, rootView);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
