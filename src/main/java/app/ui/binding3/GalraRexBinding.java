/*
 * Wraps a ConstraintLayout root holding an icon and a name text, exposing them as typed fields.
 * Only bind is offered, so the caller must supply a view that already exists, for example one
 * inflated elsewhere or included in a larger layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalraRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView galraRexIcon;

  @NonNull
  public final TextView galraRexName;

  private GalraRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView galraRexIcon,
      @NonNull TextView galraRexName) {
    this.rootView = rootView;
    this.container = container;
    this.galraRexIcon = galraRexIcon;
    this.galraRexName = galraRexName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalraRexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // container is the root itself and is read before any lookup, so it never triggers the
      // missing-view error. A root of another type fails here with ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.galraRexIcon;
      ImageView galraRexIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (galraRexIcon == null) {
        break missingId;
      }

      id = R.id.galraRexName;
      TextView galraRexName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galraRexName == null) {
        break missingId;
      }

      return new GalraRexBinding((ConstraintLayout) rootView, container, galraRexIcon,
          galraRexName);
    }
    // id still holds whichever of galraRexIcon or galraRexName was looked up last, so the message
    // names the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
