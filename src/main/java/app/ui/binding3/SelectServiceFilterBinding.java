/*
 * Binds the service filter screen: a toolbar, a FrameLayout for the preference content, and a
 * button that comes from an included layout. The button is wrapped in its own ButtonActionBinding,
 * so its inner views are reached through that object. Both inflate overloads end in bind, which
 * checks for all three ids in turn and stops at the first one it cannot find.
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

public final class SelectServiceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout selectServiceFilterPreferences;

  @NonNull
  public final Toolbar selectServiceFilterToolbar;

  /**
   * A nested binding, not a view; the included button's root and inner views are read through it.
   */
  @NonNull
  public final ButtonActionBinding showTrainsButton;

  /**
   * Private, so any instance exists only after all three lookups in bind have succeeded.
   */
  private SelectServiceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout selectServiceFilterPreferences,
      @NonNull Toolbar selectServiceFilterToolbar, @NonNull ButtonActionBinding showTrainsButton) {
    this.rootView = rootView;
    this.selectServiceFilterPreferences = selectServiceFilterPreferences;
    this.selectServiceFilterToolbar = selectServiceFilterToolbar;
    this.showTrainsButton = showTrainsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, for callers that set the returned root as their
    // content view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_service_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServiceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.selectServiceFilterPreferences;
      FrameLayout selectServiceFilterPreferences = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceFilterPreferences == null) {
        break missingId;
      }

      id = R.id.selectServiceFilterToolbar;
      Toolbar selectServiceFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceFilterToolbar == null) {
        break missingId;
      }

      id = R.id.showTrainsButton;
      // Kept as a plain View, because only the included layout's own binding knows the button's
      // children.
      View showTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (showTrainsButton == null) {
        break missingId;
      }
      // Called only after the null check above, so ButtonActionBinding always gets a non-null
      // included view. Its lookups run within that view, not within this screen's root.
      ButtonActionBinding showTrainsButtonBinding = ButtonActionBinding.bind(showTrainsButton);

      // The root is cast only here, after every lookup; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new SelectServiceFilterBinding((ConstraintLayout) rootView,
          selectServiceFilterPreferences, selectServiceFilterToolbar, showTrainsButtonBinding);
    }
    // id holds the last id tried; for example, a missing showTrainsButton leaves
    // R.id.showTrainsButton, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
