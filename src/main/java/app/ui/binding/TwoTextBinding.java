/*
 * Binds the twoText layout. inflate creates the tree, and bind finds a header and a footer
 * MaterialTextView by id under a root ConstraintLayout. The root is stored twice, as the private
 * root returned by getRoot and as the public containerLayout, so both always name the same view.
 * The first missing text view ends binding with a NullPointerException naming its resource.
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

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * headerText comes before footerText, matching the lookup order in bind. Both are
   * MaterialTextViews, so swapping them would still compile.
   */
  private TwoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast precedes any id assignment, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewId.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewId.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new TwoTextBinding((ConstraintLayout) rootView, containerLayout, headerText,
          footerText);
    }
    // For example, if headerText is found but footerText is not, id is footerText and its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
