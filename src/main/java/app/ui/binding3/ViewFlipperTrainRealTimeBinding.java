/*
 * Binds the view_flipper_train_real_time layout: a FrameLayout root with a ViewFlipper, a loading
 * ProgressBar, a RecyclerView and an error-or-empty group. inflate builds the tree, and bind looks
 * up the six views in declared order. It stops at the first absent view with a
 * NullPointerException naming it. Callers get all six as final non-null fields; this class only
 * finds the views and never changes what is displayed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFlipperTrainRealTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image, the text and their RelativeLayout are bound separately, so each can be updated
   * without searching inside the group.
   */
  @NonNull
  public final ImageView errorOrEmptyImage;

  @NonNull
  public final TextView errorOrEmptyText;

  @NonNull
  public final RelativeLayout errorOrEmptyView;

  /**
   * A plain ProgressBar field; showing or hiding it is left to the code that holds the binding.
   */
  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ViewFlipper displays one child at a time; which child is visible is changed through this
   * field, for example with setDisplayedChild or showNext.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private ViewFlipperTrainRealTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView errorOrEmptyImage, @NonNull TextView errorOrEmptyText,
      @NonNull RelativeLayout errorOrEmptyView, @NonNull ProgressBar loaderView,
      @NonNull RecyclerView recyclerView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorOrEmptyImage = errorOrEmptyImage;
    this.errorOrEmptyText = errorOrEmptyText;
    this.errorOrEmptyView = errorOrEmptyView;
    this.loaderView = loaderView;
    this.recyclerView = recyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipperTrainRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only; addView then attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flipper_train_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperTrainRealTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break reports the view being sought. If loaderView and
    // viewFlipper are both absent, only loaderView is named.
    missingId: {
      id = R.id.errorOrEmptyImage;
      ImageView errorOrEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (errorOrEmptyImage == null) {
        break missingId;
      }

      id = R.id.errorOrEmptyText;
      TextView errorOrEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (errorOrEmptyText == null) {
        break missingId;
      }

      id = R.id.errorOrEmptyView;
      RelativeLayout errorOrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorOrEmptyView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All six children are non-null by now; the cast still throws ClassCastException if the root
      // is not a FrameLayout.
      return new ViewFlipperTrainRealTimeBinding((FrameLayout) rootView, errorOrEmptyImage,
          errorOrEmptyText, errorOrEmptyView, loaderView, recyclerView, viewFlipper);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
