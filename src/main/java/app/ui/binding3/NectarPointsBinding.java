/*
 * Binds a LinearLayout root with one required child, a ListItemView found by ID; bind either
 * returns the binding or throws naming that ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout showing the Nectar points item.
 */
public final class NectarPointsBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ListItemView nectarPoints;
  
  private NectarPointsBinding(
          @NonNull LinearLayout rootView,
          @NonNull ListItemView nectarPoints
  ) {
    this.rootView = rootView;
    this.nectarPoints = nectarPoints;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * With a single lookup, id can only hold that child's ID when the error path runs, so every
   * failure here names the same resource. The root is cast to LinearLayout only after the child is
   * found.
   */
  @NonNull
  public static NectarPointsBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.nectarPoints;
      ListItemView nectarPoints = (ListItemView) ViewBindings.findChildViewById(rootView, id);
      if (nectarPoints == null) {
        break missingId;
      }
      
      return new NectarPointsBinding((LinearLayout) rootView, nectarPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
