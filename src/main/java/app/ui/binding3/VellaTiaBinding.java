/*
 * Binds a ConstraintLayout root with two required children, a ListItemView and a
 * ListDividerSurface, found by ID in that order. bind throws naming the first one missing. The
 * class has no inflate method, so callers inflate the layout themselves.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a bike reservation list item with its divider.
 */
public final class VellaTiaBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final ListItemView vellaTiaItemView;
  
  @NonNull
  public final ListDividerSurface divider;
  
  private VellaTiaBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ListItemView vellaTiaItemView,
          @NonNull ListDividerSurface divider
  ) {
    this.rootView = rootView;
    this.vellaTiaItemView = vellaTiaItemView;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  /**
   * If the item view is found but the divider is not, id has already moved to R.id.divider, so the
   * message names the divider. The root is cast to ConstraintLayout only after both lookups
   * succeed.
   */
  @NonNull
  public static VellaTiaBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.vellaTiaItemView;
      ListItemView vellaTiaItemView = (ListItemView) ViewBindings.findChildViewById(rootView, id);
      if (vellaTiaItemView == null) {
        break missingId;
      }
      
      id = R.id.divider;
      ListDividerSurface divider = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      
      return new VellaTiaBinding((ConstraintLayout) rootView, vellaTiaItemView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
