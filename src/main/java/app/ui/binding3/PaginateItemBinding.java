/*
 * Binds a list item layout with a ConstraintLayout root holding an icon container, an icon, a text
 * and an included loading view. There is no inflate here, so the caller supplies an already built
 * item view. bind finds the children by id, reuses the root as itemContainer, and wraps the
 * loading view in FrameBinding, throwing a NullPointerException that names the first id it cannot
 * find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaginateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView paginateItemIcon;

  @NonNull
  public final TextView paginateItemText;

  /**
   * A nested binding: bind finds the view with id paginateLoading and passes it to
   * FrameBinding.bind, storing the result instead of the raw view.
   */
  @NonNull
  public final FrameBinding paginateLoading;

  private PaginateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView paginateItemIcon, @NonNull TextView paginateItemText,
      @NonNull FrameBinding paginateLoading) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.itemContainer = itemContainer;
    this.paginateItemIcon = paginateItemIcon;
    this.paginateItemText = paginateItemText;
    this.paginateLoading = paginateLoading;
  }

  @NonNull
  public static PaginateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // Set between lookups without touching id; the root is the view passed in, so it cannot be
      // missing, only of the wrong type, which throws ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.paginateItemIcon;
      ImageView paginateItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paginateItemIcon == null) {
        break missingId;
      }

      id = R.id.paginateItemText;
      TextView paginateItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paginateItemText == null) {
        break missingId;
      }

      id = R.id.paginateLoading;
      View paginateLoading = ViewBindings.findChildViewById(rootView, id);
      if (paginateLoading == null) {
        break missingId;
      }
      // Only reached with a non-null view; an exception from FrameBinding.bind propagates
      // unchanged rather than through the missing-id message.
      FrameBinding binding_paginateLoading = FrameBinding.bind(paginateLoading);

      return new PaginateItemBinding((ConstraintLayout) rootView, iconContainer, itemContainer,
          paginateItemIcon, paginateItemText, binding_paginateLoading);
    }
    // Lookups stop at the first gap, so with paginateItemText and paginateLoading both absent the
    // message names paginateItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
