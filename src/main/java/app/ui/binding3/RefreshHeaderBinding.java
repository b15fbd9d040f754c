/*
 * Binds a LinearLayout header with one required title text view. inflate creates the layout,
 * optionally adds it to the container, and passes the new root to bind, which finds the title by
 * ID or throws naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code wallet_item_ticket_header} layout.
 */
public final class RefreshHeaderBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView refreshHeaderTitle;
  
  private RefreshHeaderBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView refreshHeaderTitle
  ) {
    this.rootView = rootView;
    this.refreshHeaderTitle = refreshHeaderTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * id can only hold R.id.refreshHeaderTitle on the error path, since that is the sole lookup. The
   * root is cast to LinearLayout only after that lookup succeeds.
   */
  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.refreshHeaderTitle;
      TextView refreshHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderTitle == null) {
        break missingId;
      }
      
      return new RefreshHeaderBinding((LinearLayout) rootView, refreshHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    // The container is given so its layout parameters apply, while false keeps the inflated root,
    // not the container, as the view that bind receives.
    final View view = parent.inflate(R.layout.wallet_item_ticket_header, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }


}
