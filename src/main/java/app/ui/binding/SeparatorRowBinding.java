/*
 * Binds a ConstraintLayout row with two divider views and a label, all required by id. bind checks
 * divider, secondDivider and label in turn and throws a NullPointerException naming the first
 * missing one; inflate creates the row from parent's layout params, attaches it on request and
 * binds it.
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

public final class SeparatorRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewId.divider, the same id the label row binding reads for its single divider;
   * only secondDivider is specific to this row.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView labelText;

  private SeparatorRowBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.labelText = labelText;
  }

  @NonNull
  public static SeparatorRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // With divider present and secondDivider missing, id is ViewId.secondDivider at the break and
    // the label is never searched.
    missingId: {
      id = ViewId.divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewId.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewId.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and throws ClassCastException for any other root
      // type.
      return new SeparatorRowBinding((ConstraintLayout) rootView, firstDivider, secondDivider,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.separatorRow, parent, false);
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
