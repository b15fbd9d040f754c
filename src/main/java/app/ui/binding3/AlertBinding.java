/*
 * Holds typed references to the views of one inflated alert row and builds them from a root view.
 * inflate creates the view tree from its layout and hands the new root to bind. bind looks up each
 * required child by resource ID and constructs the binding only when all four are found. The root
 * itself doubles as alertLayout, so the two fields always point at the same RelativeLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code view_alert} layout.
 */
public final class AlertBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Not looked up by ID: bind fills it with the root view cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout alertLayout;
  
  @NonNull
  public final ImageView alertImage;
  
  @NonNull
  public final ImageView alertImageNext;
  
  @NonNull
  public final TextView alertMessage;
  
  @NonNull
  public final View nexusAlphaSeparator;
  
  private AlertBinding(
          @NonNull RelativeLayout rootView,
          @NonNull RelativeLayout alertLayout,
          @NonNull ImageView alertImage,
          @NonNull ImageView alertImageNext,
          @NonNull TextView alertMessage,
          @NonNull View nexusAlphaSeparator
  ) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertImage = alertImage;
    this.alertImageNext = alertImageNext;
    this.alertMessage = alertMessage;
    this.nexusAlphaSeparator = nexusAlphaSeparator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


  /**
   * Fails fast on the first missing child. Each ID is written to id before its lookup, and a break
   * out of the labeled block leaves id naming the view that was not found. For example, if
   * alertImage is found but alertImageNext is absent, the exception message ends with the resource
   * name for id/alertImageNext.
   */
  @NonNull
  public static AlertBinding bind(@NonNull View rootView) {
    
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any missing children are checked.
    RelativeLayout alertLayout = (RelativeLayout) rootView;
    
    int id;
    missingId:
    {
      id = R.id.alertImage;
      ImageView alertImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }
      
      id = R.id.alertImageNext;
      ImageView alertImageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageNext == null) {
        break missingId;
      }
      
      id = R.id.alertMessage;
      TextView alertMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }
      
      id = R.id.nexusAlphaSeparator;
      View nexusAlphaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nexusAlphaSeparator == null) {
        break missingId;
      }
      
      return new AlertBinding((RelativeLayout) rootView, alertLayout, alertImage, alertImageNext,
          alertMessage, nexusAlphaSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    // With attachToRoot false, the call returns the layout's own root rather than the container,
    // and bind needs that root for its cast. Passing the container still lets its layout
    // parameters be applied, and the view is attached below only when asked.
    final View view = parent.inflate(R.layout.view_alert, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }


}
