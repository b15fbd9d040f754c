/*
 * Binds the threeTextLayout layout. inflate creates the tree, and bind resolves header, body and
 * footer MaterialTextViews by id. The root ConstraintLayout is cast first and serves both as the
 * private root and as the public containerLayout, so both always refer to the same view. A missing
 * text view ends binding with a NullPointerException naming its resource.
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

public final class ThreeTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * Parameters follow the order in bind: the root-derived containerLayout first, then the three
   * texts in lookup order. The texts share a type, so their order must stay in step with bind.
   */
  private ThreeTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView bodyText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.containerLayout = containerLayout;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  @NonNull
  public static ThreeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.threeTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException straight away, before any lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewId.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewId.bodyText;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewId.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ThreeTextLayoutBinding((ConstraintLayout) rootView, containerLayout, headerText,
          bodyText, footerText);
    }
    // Resources.getResourceName gives the full package-qualified name. For an id it does not know,
    // it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
