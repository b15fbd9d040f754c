/*
 * Holds a layout made of one view: bind rejects only a null root and stores that view twice, as
 * rootView and as contentView, and inflate creates the layout with parent's layout params before
 * calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.res.style.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentView;

  private EmptyViewBinding(@NonNull View rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No child ids are checked, so any non-null view binds, whatever its type or content.
    return new EmptyViewBinding(rootView, rootView);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.emptyView, parent, false);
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
