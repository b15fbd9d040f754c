/*
 * Wraps a ConstraintLayout root whose only required child is the action button, which bind checks
 * by ID; when it is absent, bind throws and names the missing resource. Only bind is offered here,
 * so callers inflate the layout themselves and pass its root in.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout holding a single action button.
 */
public final class ButtonActionBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Set to the root itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;
  
  @NonNull
  public final Button btnAction;
  
  private ButtonActionBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ConstraintLayout containerLayout,
          @NonNull Button btnAction
  ) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.btnAction = btnAction;
  }


  @NonNull
  public static ButtonActionBinding bind(@NonNull View rootView) {
    
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    
    int id;
    missingId:
    {
      id = R.id.btnAction;
      Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      
      // Casting again yields the same object as containerLayout, which already passed its cast
      // before the lookup.
      return new ButtonActionBinding((ConstraintLayout) rootView, containerLayout, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
