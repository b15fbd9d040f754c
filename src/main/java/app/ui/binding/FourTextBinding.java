/*
 * Binds the fourText layout. inflate creates the tree, and bind resolves an icon and four
 * MaterialTextViews by id, failing with the first missing id. The root ConstraintLayout is exposed
 * twice, through getRoot and as containerLayout, which always point to the same object. The field
 * called captionText is filled from the noteText id, so bind, not the field names, defines the
 * mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView bodyText;

  /**
   * Parameters come in the lookup order of bind. The four MaterialTextView arguments share a type,
   * so their positions must match bind exactly.
   */
  private FourTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull MaterialTextView headerText, @NonNull MaterialTextView bodyText,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.containerLayout = containerLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fourText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast comes first, before id is ever assigned. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at once and never reaches the missing-id message.
      // Every break below happens only after id has been set.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewId.cardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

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

      id = ViewId.noteText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new FourTextBinding((ConstraintLayout) rootView, containerLayout, iconImage,
          headerText, bodyText, footerText, captionText);
    }
    // For example, if cardIcon, headerText, bodyText and footerText are all found, id is left at
    // noteText when that lookup fails, and noteText is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
