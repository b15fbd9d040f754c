/*
 * Binds the icon and name of a place row under a RelativeLayout root. inflate inflates the row
 * layout, adds it to the parent only if asked, and then binds the new row, so each call yields a
 * new view with its own binding. bind requires both children and checks the icon first.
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

public final class ReorderPlaceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPlace;

  @NonNull
  public final TextView namePlace;

  private ReorderPlaceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconPlace,
      @NonNull TextView namePlace) {
    this.rootView = rootView;
    this.iconPlace = iconPlace;
    this.namePlace = namePlace;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout parameters from the
    // parent, and leaves adding it to the flag or the caller.
    View root = inflater.inflate(R.layout.item_reorder_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderPlaceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconPlace;
      ImageView iconPlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPlace == null) {
        break missingId;
      }

      id = R.id.namePlace;
      TextView namePlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (namePlace == null) {
        break missingId;
      }

      // Both lookups have passed; a root other than a RelativeLayout throws ClassCastException at
      // this cast.
      return new ReorderPlaceItemBinding((RelativeLayout) rootView, iconPlace, namePlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
