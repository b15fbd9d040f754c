/*
 * Wraps a layout whose root is itself a MaterialButton. inflate creates it, and bind checks the
 * root for null and casts it, storing the same button as both the private root and the public
 * button field. No child lookup is done, so a root of any other type ends in ClassCastException
 * rather than a missing-view message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import app.res.style.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private SingleButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.singleButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    MaterialButton button = (MaterialButton) rootView;

    return new SingleButtonBinding((MaterialButton) rootView, button);
  }

  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }
}
