/*
 * Binds the textLayout layout. inflate creates the tree, and bind resolves three MaterialTextViews
 * and an inner ConstraintLayout by their row ids, failing with the first id that is missing. The
 * field referenceSubtext is filled from the rowFooterText id, and innerLayout from rowLayout. The
 * root is cast to ConstraintLayout only when all four views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView referenceSubtext;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Arguments follow the lookup order in bind: titleText, innerLayout, bodyText, then
   * referenceSubtext. The three text arguments share a type, so their order must match bind.
   */
  private TextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout innerLayout, @NonNull MaterialTextView bodyText,
      @NonNull MaterialTextView referenceSubtext) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.referenceSubtext = referenceSubtext;
    this.titleText = titleText;
    this.innerLayout = innerLayout;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned root equal to this layout's own
    // root; attaching during inflate would hand bind the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.textLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewId.rowTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewId.rowLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewId.rowBodyText;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewId.rowFooterText;
      MaterialTextView referenceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (referenceSubtext == null) {
        break missingId;
      }

      return new TextLayoutBinding((ConstraintLayout) rootView, titleText, innerLayout, bodyText,
          referenceSubtext);
    }
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here, with the resource name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
