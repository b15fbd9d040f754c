package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding.FrameLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code activity_refunds.xml}' layout file.
 */
public final class RefundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayoutBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  private RefundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayoutBinding progressOverlay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   * @param root The parent view.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The {@link RefundsBinding} instance.
   */
  @NonNull
  public static RefundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attach is false so inflate returns the layout's root for bind; attaching is done separately
    // below.
    View root1 = inflater.inflate(R.layout.activity_refunds, root, false);
    if (attachToRoot) {
      // root is @Nullable here, so passing null together with attachToRoot true throws
      // NullPointerException.
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static RefundsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link RefundsBinding} instance.
   */
  @NonNull
  public static RefundsBinding bind(@NonNull View view) {
    // Tracks the ID being checked so the exception after the block names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, R.id.navHostFragment);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Fetched as a plain View because it is the root of a nested layout bound by
      // FrameLayoutBinding.
      View progressOverlay = ViewBindings.findChildViewById(view, R.id.progressOverlay);
      if (progressOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so a failure inside the overlay is raised
      // there and never reaches this method's throw.
      FrameLayoutBinding binding_progressOverlay = FrameLayoutBinding.bind(progressOverlay);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root must be a ConstraintLayout.
      return new RefundsBinding((ConstraintLayout) view, navHostFragment,
          binding_progressOverlay, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
