/*
 * Wraps an inflated toolbar layout so callers reach its Toolbar root and icon view without their
 * own lookups; bind does the one search by id, and getRoot hands back that same root view
 * afterwards.
 */
package app.ui.toolbar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Binding for a toolbar that carries an icon (toolbarIcon); the Toolbar itself is the root.
 */
public final class IconToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarIcon;

  private IconToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarIcon) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IconToolbarBinding bind(@NonNull View rootView) {
    ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, R.id.toolbarIcon);
    // A layout without the icon fails here at bind time, naming the missing ID, rather than later
    // on first use.
    if (toolbarIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbarIcon));
    }
    // The root must itself be a Toolbar; any other view type makes this cast throw.
    return new IconToolbarBinding((Toolbar) rootView, toolbarIcon);
  }
}
