/*
 * Binds the item_disruption layout, a RelativeLayout holding three TextViews and a plain View, to
 * typed fields. inflate() inflates the layout without attaching it, adds the root to the parent
 * only when asked, and calls bind(). bind() resolves four ids in order and throws a
 * NullPointerException naming the first one that is missing. getRoot() then returns the
 * RelativeLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ItemDisruptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disruptionDescription;

  /**
   * Typed as a plain View, so any view class may carry the disruptionLine id without breaking
   * bind().
   */
  @NonNull
  public final View disruptionLine;

  @NonNull
  public final TextView disruptionTime;

  @NonNull
  public final TextView disruptionTitle;

  private ItemDisruptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disruptionDescription, @NonNull View disruptionLine,
      @NonNull TextView disruptionTime, @NonNull TextView disruptionTitle) {
    this.rootView = rootView;
    this.disruptionDescription = disruptionDescription;
    this.disruptionLine = disruptionLine;
    this.disruptionTime = disruptionTime;
    this.disruptionTitle = disruptionTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because of that, a parent is still worth passing
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_disruption, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisruptionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.disruptionDescription;
      TextView disruptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDescription == null) {
        break missingId;
      }

      id = R.id.disruptionLine;
      View disruptionLine = ViewBindings.findChildViewById(rootView, id);
      if (disruptionLine == null) {
        break missingId;
      }

      id = R.id.disruptionTime;
      TextView disruptionTime = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTime == null) {
        break missingId;
      }

      id = R.id.disruptionTitle;
      TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ItemDisruptionBinding((RelativeLayout) rootView, disruptionDescription,
          disruptionLine, disruptionTime, disruptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
