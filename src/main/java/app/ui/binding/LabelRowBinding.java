/*
 * Binds a ConstraintLayout row holding a divider view and a label text view, both required by id.
 * bind checks them in that order and throws a NullPointerException naming the first missing id;
 * inflate creates the row using parent's layout params, attaches it on request, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelText;

  private LabelRowBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // The divider is searched first, so when both ids are absent the error names ViewId.divider,
    // not ViewId.label.
    missingId: {
      id = ViewId.divider;
      // Kept as a plain View, so any view class under this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewId.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LabelRowBinding((ConstraintLayout) rootView, dividerView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the inflated root, not parent,
    // reaches bind.
    View root = inflater.inflate(LayoutRes.labelRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
