/*
 * Wraps a layout whose root is a ConstraintLayout holding a RecyclerView and a Toolbar, and gives
 * callers typed references to both. inflate builds R.layout.activity_journey_summary and hands the
 * root to bind. bind looks up each child by id and throws if either one is absent. getRoot returns
 * that same root so a caller can place it on screen.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ActivityGalneTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galneTorRecyclerView;

  @NonNull
  public final Toolbar galneTorToolbar;

  private ActivityGalneTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galneTorRecyclerView,
      @NonNull Toolbar galneTorToolbar) {
    this.rootView = rootView;
    this.galneTorRecyclerView = galneTorRecyclerView;
    this.galneTorToolbar = galneTorToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalneTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so bind always runs on the fresh root and a given
    // parent only supplies layout params; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_journey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalneTorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that was
    // not found; a missing toolbar exits with id equal to R.id.galneTorToolbar.
    missingId: {
      id = R.id.galneTorRecyclerView;
      RecyclerView galneTorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galneTorRecyclerView == null) {
        break missingId;
      }

      id = R.id.galneTorToolbar;
      Toolbar galneTorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galneTorToolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here.
      return new ActivityGalneTorBinding((ConstraintLayout) rootView,
          galneTorRecyclerView, galneTorToolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
