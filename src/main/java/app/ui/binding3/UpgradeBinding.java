/*
 * Binds the upgrade layout: a fragment container, a progress overlay held as a nested
 * FrameLayoutBinding, and a toolbar, all under a ConstraintLayout root. Both inflate overloads
 * hand the root to bind. bind resolves each child in order and wraps the overlay in its own
 * binding. It constructs this binding only after all three children are present. The overload
 * without a parent leaves attachment to the caller.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FrameLayoutBinding;

import com.southwesttrains.journeyplanner.R;

public final class UpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * A nested binding over the overlay view, not the view itself.
   */
  @NonNull
  public final FrameLayoutBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  private UpgradeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Found as a plain View, because only its nested binding is kept.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // The overlay is wrapped before the toolbar is checked, so if the toolbar is missing, this
      // nested binding is built and then dropped by the throw.
      FrameLayoutBinding binding_progressOverlay = FrameLayoutBinding.bind(progressOverlay);

      id = R.id.toolbar;
      // Typed as the AndroidX Toolbar; a view of another class under this ID fails with
      // ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UpgradeBinding((ConstraintLayout) rootView, navHostFragment, binding_progressOverlay,
          toolbar);
    }
    // The resource name replaces the raw number, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
