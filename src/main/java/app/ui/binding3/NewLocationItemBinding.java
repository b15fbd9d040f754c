/*
 * Binds a location item whose only named view is its root RelativeLayout, so bind does no child
 * lookups at all. Both fields end up referencing the same object: the root is cast once as the
 * root and again as layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

public final class NewLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  private NewLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLocationItemBinding bind(@NonNull View rootView) {
    // An explicit guard despite the @NonNull annotation, which the compiler does not enforce; a
    // null root fails here with a message naming the parameter, rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout field is the root itself, so no lookup can fail; the only error besides null is a
    // ClassCastException for a root that is not a RelativeLayout.
    RelativeLayout layout = (RelativeLayout) rootView;

    return new NewLocationItemBinding((RelativeLayout) rootView, layout);
  }
}
