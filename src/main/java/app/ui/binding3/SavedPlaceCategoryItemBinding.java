/*
 * Binds the saved-place category item, whose FrameLayout root also serves as the icon frame, to
 * the frame, a selection-background view and the icon image. inflate builds the root with layout
 * params from an optional parent, adds it only when asked, and passes it to bind. bind looks up
 * the two children in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedPlaceCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final View iconSelectedBackground;

  @NonNull
  public final ImageView iconView;

  private SavedPlaceCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconFrame, @NonNull View iconSelectedBackground,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.iconSelectedBackground = iconSelectedBackground;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlaceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_place_category, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, otherwise
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceCategoryItemBinding bind(@NonNull View rootView) {
    // The root itself is the icon frame, so iconFrame and getRoot return the same object. This
    // cast runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
    // at once.
    FrameLayout iconFrame = (FrameLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconSelectedBackground;
      // iconSelectedBackground is a plain View, so a missing id is the only thing that can make
      // this lookup fail.
      View iconSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectedBackground == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new SavedPlaceCategoryItemBinding((FrameLayout) rootView, iconFrame,
          iconSelectedBackground, iconView);
    }
    // The message names the first missing id, in a form like "<package>:id/iconView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
