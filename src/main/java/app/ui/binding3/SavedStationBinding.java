/*
 * Binds a saved station row: a RelativeLayout root holding a name text, a stop type icon and a
 * more options icon. The root is exposed both through getRoot and as container. inflate creates
 * the row detached and passes it to bind. bind resolves the children in order and throws with the
 * resource name of the first absent one.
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

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView savedStopName;

  @NonNull
  public final ImageView savedStopTypeIcon;

  private SavedStationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView moreOptions,
      @NonNull RelativeLayout container, @NonNull TextView savedStopName,
      @NonNull ImageView savedStopTypeIcon) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
    this.container = container;
    this.savedStopName = savedStopName;
    this.savedStopTypeIcon = savedStopTypeIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedStationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // container is the root itself, assigned between lookups without a null check. The error
      // path can therefore only name moreOptions, savedStopName or savedStopTypeIcon.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.savedStopName;
      TextView savedStopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savedStopName == null) {
        break missingId;
      }

      id = R.id.savedStopTypeIcon;
      ImageView savedStopTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (savedStopTypeIcon == null) {
        break missingId;
      }

      // rootView and container are the same object, so changes made through either field affect
      // the same view.
      return new SavedStationBinding((RelativeLayout) rootView, moreOptions, container, savedStopName, savedStopTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
