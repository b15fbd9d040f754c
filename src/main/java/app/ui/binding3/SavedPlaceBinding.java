/*
 * Binds a saved-place list item whose RelativeLayout root carries an icon, a name label and a
 * more-options image. inflate creates the root unattached, optionally adds it to parent and calls
 * bind. bind resolves the three children and reuses the root itself as itemLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class SavedPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView savedPlaceName;

  @NonNull
  public final ImageView savedPlaceIcon;

  /**
   * Arguments follow the lookup order in bind. moreOptions and savedPlaceIcon are both ImageViews,
   * so swapping them compiles but crosses the fields.
   */
  private SavedPlaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView moreOptions,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView savedPlaceIcon,
      @NonNull TextView savedPlaceName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.moreOptions = moreOptions;
    this.savedPlaceName = savedPlaceName;
    this.savedPlaceIcon = savedPlaceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // itemLayout is not looked up: it is the root cast to RelativeLayout, so itemLayout and
      // getRoot always return the same object. The cast throws ClassCastException for any other
      // root type.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.savedPlaceIcon;
      ImageView savedPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceIcon == null) {
        break missingId;
      }

      id = R.id.savedPlaceName;
      TextView savedPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceName == null) {
        break missingId;
      }

      return new SavedPlaceBinding((RelativeLayout) rootView, moreOptions, itemLayout,
          savedPlaceIcon, savedPlaceName);
    }
    // Example: with moreOptions present and savedPlaceIcon missing, id holds R.id.savedPlaceIcon
    // here, and that is the resource named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
