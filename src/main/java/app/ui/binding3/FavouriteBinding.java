/*
 * Inflates or wraps a layout whose root is a FrameLayout and exposes its one required child image
 * view. inflate builds the view tree and hands it to bind, which looks up the child by id and
 * throws an exception naming the id when it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavouriteBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView favouriteIndicatorIcon;

  private FavouriteBinding(FrameLayout rootView, ImageView favouriteIndicatorIcon) {
    this.rootView = rootView;
    this.favouriteIndicatorIcon = favouriteIndicatorIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FavouriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavouriteBinding bind(View rootView) {
    int id = R.id.favouriteIndicatorIcon;
    ImageView favouriteIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
    if (favouriteIndicatorIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FavouriteBinding((FrameLayout) rootView, favouriteIndicatorIcon);
  }
}
