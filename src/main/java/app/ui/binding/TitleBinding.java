/*
 * Wraps a layout whose root is a single text view: bind rejects a null root, casts it, and exposes
 * it as both rootView and titleText, while inflate creates the layout with parent's layout params
 * and binds it.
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

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private TitleBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the layout root is not a TextView; there is no id
    // lookup to report a missing view instead.
    TextView titleText = (TextView) rootView;
    return new TitleBinding((TextView) rootView, titleText);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.title, parent, false);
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
