/*
 * Binds an already inflated ConstraintLayout to typed fields for an info text, its icon, a
 * RecyclerView list and a LinearLayout container. bind looks each child up by id in a fixed order
 * inside a labelled block and returns a binding only when all four are found. The first missing
 * one breaks out to code that turns its id into a resource name and throws. There is no inflate
 * method, so the caller supplies the view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.salesforce.marketingcloud.R;

public final class ElviRiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RecyclerView elviRiaList;

  @NonNull
  public final LinearLayout elviRiaInfoContainer;

  private ElviRiaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull ImageView infoIcon, @NonNull RecyclerView elviRiaList,
      @NonNull LinearLayout elviRiaInfoContainer) {
    this.rootView = rootView;
    this.info = info;
    this.infoIcon = infoIcon;
    this.elviRiaList = elviRiaList;
    this.elviRiaInfoContainer = elviRiaInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElviRiaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each break jumps past the return to the error path below, so once one view is missing the
    // later views are not looked up.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.rvElviRia;
      RecyclerView elviRiaList = ViewBindings.findChildViewById(rootView, id);
      if (elviRiaList == null) {
        break missingId;
      }

      id = com.southwesttrains.journeyplanner.R.id.elviRiaInfoContainer;
      LinearLayout elviRiaInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (elviRiaInfoContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces as
      // a ClassCastException rather than as the missing-view error.
      return new ElviRiaBinding((ConstraintLayout) rootView, info, infoIcon,
          elviRiaList, elviRiaInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
