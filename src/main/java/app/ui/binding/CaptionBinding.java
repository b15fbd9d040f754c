/*
 * Wraps a layout whose root is itself the text view, so bind casts that root and exposes it both
 * as rootView and as headerText, while inflate builds the layout and hands the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.res.style.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private CaptionBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed and end up in both fields, so it is
    // rejected here by name.
    Objects.requireNonNull(rootView, "rootView");
    TextView headerText = (TextView) rootView;
    return new CaptionBinding((TextView) rootView, headerText);
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
