/*
 * Binds the barrierText layout. inflate creates the tree and passes its root to bind, which
 * resolves six required children by id in a fixed order and stops at the first missing one. Field
 * names do not match the ids they come from, so the lookup in bind is the only place that records
 * which view lands in which field. The root is cast to ConstraintLayout, and the resulting binding
 * always holds all six views plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarrierTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters follow the lookup order in bind rather than the field order. Several share a type,
   * so swapping two of them still compiles and binds the wrong view without any error.
   */
  private BarrierTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull ImageView actionIcon, @NonNull Barrier barrier, @NonNull ImageView secondIcon,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.subtitle = subtitle;
    this.footerText = footerText;
    this.actionIcon = actionIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static BarrierTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.barrierText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, with leadingText present but
      // titleIcon absent, the message names titleIcon and the four later ids are never searched.
      id = ViewId.leadingText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The titleIcon id binds to actionIcon, and the trailingIcon id binds to secondIcon.
      id = ViewId.titleIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ViewId.titleBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewId.trailingIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The captionText id binds to subtitle, and the trailingText id binds to footerText.
      id = ViewId.captionText;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewId.trailingText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new BarrierTextBinding((ConstraintLayout) rootView, titleText, actionIcon, barrier,
          secondIcon, subtitle, footerText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
