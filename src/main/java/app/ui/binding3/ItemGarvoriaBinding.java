package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Typed references to the views of the item_garvoria layout. The root and garvoriaContainer refer
 * to the same LinearLayout.
 */
public final class ItemGarvoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout garvoriaContainer;

  @NonNull
  public final TextView garvoriaTitle;

  private ItemGarvoriaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout garvoriaContainer, @NonNull TextView garvoriaTitle) {
    this.rootView = rootView;
    this.garvoriaContainer = garvoriaContainer;
    this.garvoriaTitle = garvoriaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and then adds the view by hand, so bind() always gets the
   * item's own root.
   */
  @NonNull
  public static ItemGarvoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_garvoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view inflated from item_garvoria. rootView must be a LinearLayout, or the first cast
   * throws ClassCastException before any id check. Only garvoriaTitle is looked up, so a missing
   * title is the only case that produces the missing-view message.
   */
  @NonNull
  public static ItemGarvoriaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself doubles as the container.
      LinearLayout garvoriaContainer = (LinearLayout) rootView;

      id = R.id.garvoriaTitle;
      TextView garvoriaTitle = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaTitle == null) {
        break missingId;
      }

      return new ItemGarvoriaBinding((LinearLayout) rootView, garvoriaContainer, garvoriaTitle);
    }
    // This is reachable only through the break for garvoriaTitle, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
