/*
 * Binds the fragment_ticket_selection layout, whose CoordinatorLayout root holds an error view
 * with its text, a fragment container, a toolbar and a ViewFlipper. bind looks up five children in
 * order and fails on the first missing one. The root itself is also exposed as coordinator.
 * inflate creates the tree and hands it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class SelvoDorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as the private rootView, giving callers a field for the root next to the other
   * views.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private SelvoDorBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull FrameLayout fragmentContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.fragmentContainer = fragmentContainer;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelvoDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. A non-null parent is
    // needed when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ticket_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelvoDorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id still holds the fragmentContainer id. A
      // root that is not a CoordinatorLayout throws ClassCastException at this point, before
      // toolbar and viewFlipper are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The toolbar field is found by the selvoDorToolbar id.
      id = R.id.selvoDorToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new SelvoDorBinding((CoordinatorLayout) rootView, errorText, errorView,
          fragmentContainer, coordinator, toolbar, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
