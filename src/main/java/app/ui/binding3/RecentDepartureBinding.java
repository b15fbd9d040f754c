/*
 * Binds one recent-departure row: a LinearLayout root with arrival and departure station text, a
 * departure icon and a separator view. inflate creates the row and passes its root to bind. bind
 * looks up four children by ID and reuses the root itself as contentLayout. The first missing
 * child stops binding with an exception naming its resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code item_recent_departure_board} layout.
 */
public final class RecentDepartureBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView arrivalStationName;
  
  /**
   * Same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final ImageView departureIconView;
  
  @NonNull
  public final TextView departureStationName;
  
  @NonNull
  public final View separator;
  
  private RecentDepartureBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView arrivalStationName,
          @NonNull LinearLayout contentLayout,
          @NonNull ImageView departureIconView,
          @NonNull TextView departureStationName,
          @NonNull View separator
  ) {
    this.rootView = rootView;
    this.arrivalStationName = arrivalStationName;
    this.contentLayout = contentLayout;
    this.departureIconView = departureIconView;
    this.departureStationName = departureStationName;
    this.separator = separator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static RecentDepartureBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    // attachToRoot false keeps the returned view as the row's root for bind, and the container is
    // passed only for its layout parameters.
    final View view = parent.inflate(R.layout.item_recent_departure_board, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }


  @NonNull
  public static RecentDepartureBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.arrivalStationName;
      TextView arrivalStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationName == null) {
        break missingId;
      }
      
      // Set between two lookups with no null check and without touching id, because it is just the
      // root cast. If the root is not a LinearLayout, this throws ClassCastException after
      // arrivalStationName is found but before the later children are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;
      
      id = R.id.departureIconView;
      ImageView departureIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (departureIconView == null) {
        break missingId;
      }
      
      id = R.id.departureStationName;
      TextView departureStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departureStationName == null) {
        break missingId;
      }
      
      id = R.id.separator;
      // Kept as a plain View, so any view type carrying this ID satisfies the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      
      return new RecentDepartureBinding((LinearLayout) rootView, arrivalStationName, contentLayout,
          departureIconView, departureStationName, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
