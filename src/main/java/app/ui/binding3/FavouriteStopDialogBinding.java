/*
 * Binds a small layout with a LinearLayout root and a single edit field. inflate builds the view
 * from its layout resource and passes it to bind, which looks up that one field by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavouriteStopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.nameFavouriteStop; the field and id names differ, so layout edits must keep
   * that id.
   */
  @NonNull
  public final AppCompatEditText favouriteStopName;

  private FavouriteStopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText favouriteStopName) {
    this.rootView = rootView;
    this.favouriteStopName = favouriteStopName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view, then adds it to the
    // parent only on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_favourite_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteStopDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nameFavouriteStop;
      AppCompatEditText favouriteStopName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (favouriteStopName == null) {
        break missingId;
      }

      return new FavouriteStopDialogBinding((LinearLayout) rootView, favouriteStopName);
    }
    // With only one lookup, a failure here always reports nameFavouriteStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
