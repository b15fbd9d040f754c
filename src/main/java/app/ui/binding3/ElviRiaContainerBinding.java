/*
 * Binds the activity_ticket_delivery_container layout: a ConstraintLayout holding a FrameLayout
 * and a Toolbar. inflate() inflates the layout detached, adds it to the parent only when asked,
 * and passes the root to bind(). bind() finds both children by id; if one is missing, it throws a
 * NullPointerException that names that resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ElviRiaContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.fragmentContainerView and typed as FrameLayout, so the element with that id
   * must be a FrameLayout or a subclass, or bind() fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  private ElviRiaContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElviRiaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElviRiaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is activity_ticket_delivery_container, so that layout must contain the
    // fragmentContainerView and toolbar ids that bind() expects.
    View root = inflater.inflate(R.layout.activity_ticket_delivery_container, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with the single-argument inflate() this branch is
      // never taken.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElviRiaContainerBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ElviRiaContainerBinding((ConstraintLayout) rootView, frameContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
