/*
 * Binds an overlay whose FrameLayout root contains nine required child views, among them a
 * clickable frame, a barrier, a space, a label, an animation view and a progress bar. bind
 * resolves them in a fixed order, stopping with a NullPointerException that names the first
 * missing id, and only then casts the root. inflate creates the layout with parent's layout
 * params, optionally adds it to parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the ids that fill them: clickable comes from ViewId.overlayFrame and
   * rightContent from ViewId.messageLayout, so match fields to the layout by id, not by name.
   */
  @NonNull
  public final FrameLayout clickable;

  @NonNull
  public final ConstraintLayout constraintListItem;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final Space labelSpace;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RelativeLayout rightContent;

  private LoadingOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickable,
      @NonNull ConstraintLayout constraintListItem, @NonNull Barrier barrier,
      @NonNull ImageView iconStart, @NonNull Space labelSpace, @NonNull TextView labelText,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ProgressBar progressIndicator,
      @NonNull RelativeLayout rightContent) {
    this.rootView = rootView;
    this.clickable = clickable;
    this.constraintListItem = constraintListItem;
    this.barrier = barrier;
    this.iconStart = iconStart;
    this.labelSpace = labelSpace;
    this.labelText = labelText;
    this.lottieAnimation = lottieAnimation;
    this.progressIndicator = progressIndicator;
    this.rightContent = rightContent;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // Each step sets id and then looks it up, so after a break id is the first absent one.
    // Example: with overlayFrame, contentLayout and overlayBarrier present and overlayIcon absent,
    // the message names overlayIcon and the space, label, animation, progress and message views
    // are not searched.
    missingId: {
      id = ViewId.overlayFrame;
      FrameLayout clickable = ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = ViewId.contentLayout;
      ConstraintLayout constraintListItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintListItem == null) {
        break missingId;
      }

      id = ViewId.overlayBarrier;
      // Barrier is a constraint helper, but it is still a view in the tree and must carry this id
      // for bind to succeed.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewId.overlayIcon;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewId.overlaySpace;
      // Space draws nothing, yet it is required like the visible children; removing it from the
      // layout breaks binding.
      Space labelSpace = ViewBindings.findChildViewById(rootView, id);
      if (labelSpace == null) {
        break missingId;
      }

      id = ViewId.overlayTitle;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewId.animationView;
      // The typed assignment casts the found view, so a view of another class under animationView
      // throws ClassCastException rather than reaching the break.
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = ViewId.progressBar;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewId.messageLayout;
      RelativeLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up only for
      // a layout whose children are complete.
      return new LoadingOverlayBinding((FrameLayout) rootView, clickable, constraintListItem, barrier,
          iconStart, labelSpace, labelText, lottieAnimation, progressIndicator, rightContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.loadingOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
