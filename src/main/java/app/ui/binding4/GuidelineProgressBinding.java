/*
 * Binds the guideline_progress layout: a ConstraintLayout root with start and end guidelines, a
 * FrameLayout content container, a ProgressLayout, a primary button and a bottom Space. inflate
 * builds the tree and forwards its root to bind. bind checks six ids in order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * id not found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.uicomponents.progress.ProgressLayout;

public final class GuidelineProgressBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Space bottomSpace;

  private GuidelineProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout contentContainer, @NonNull ProgressLayout progressLayout,
      @NonNull Button primaryButton, @NonNull Space bottomSpace) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.contentContainer = contentContainer;
    this.progressLayout = progressLayout;
    this.primaryButton = primaryButton;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is reassigned just before each lookup, so the break leaves it on the failing view. With
   * content_container absent, the two guideline checks pass and the third fails. The message then
   * names content_container, and progress_layout and the later ids are never searched.
   */
  @NonNull
  public static GuidelineProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type throws a
      // ClassCastException.
      return new GuidelineProgressBinding((ConstraintLayout) rootView, guidelineStart, guidelineEnd, contentContainer, progressLayout, primaryButton, bottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and returned directly. It is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guideline_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
