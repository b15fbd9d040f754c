/*
 * Binds an arc view and three count text views that its layout places directly into a caller's
 * container. inflate attaches the layout's contents to the container and then binds the container
 * itself, so getRoot returns the caller's ViewGroup rather than a view this class created. bind
 * looks up the four children by ID and throws naming the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selridex.main.tabs.carparking.view.ArcView;
import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code view_occupancy_arc} layout, which is inflated straight into its parent.
 */
public final class OccupancyArcBinding implements ViewBinding {
  
  /**
   * Typed as a plain View because the root is whatever container or view was passed in, and no
   * cast is applied to it.
   */
  @NonNull
  private final View rootView;
  
  @NonNull
  public final ArcView arcView;
  
  @NonNull
  public final TextView availableSpaces;
  
  @NonNull
  public final TextView descriptionSpaces;
  
  @NonNull
  public final TextView totalSpaces;
  
  private OccupancyArcBinding(
          @NonNull View rootView,
          @NonNull ArcView arcView,
          @NonNull TextView availableSpaces,
          @NonNull TextView descriptionSpaces,
          @NonNull TextView totalSpaces
  ) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.availableSpaces = availableSpaces;
    this.descriptionSpaces = descriptionSpaces;
    this.totalSpaces = totalSpaces;
  }


  @SuppressWarnings("InflateParams")
  @NonNull
  public static OccupancyArcBinding inflate(@NonNull LayoutInflater parent, @NonNull
      ViewGroup container) {
    // Fails here with a NullPointerException carrying the message "parent" when no container is
    // given, before any inflation happens.
    Objects.requireNonNull(container, "parent");
    // Passing a non-null root without an attach flag attaches the inflated views to the container.
    // The return value, which is the container, is ignored.
    parent.inflate(R.layout.view_occupancy_arc, container);
    // Binds the container rather than an inflated child, so every lookup searches all of the
    // container's contents.
    return bind(container);
  }


  @NonNull
  public static OccupancyArcBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.arcView;
      ArcView arcView = (ArcView) ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }
      
      id = R.id.availableSpaces;
      TextView availableSpaces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableSpaces == null) {
        break missingId;
      }
      
      id = R.id.descriptionSpaces;
      TextView descriptionSpaces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionSpaces == null) {
        break missingId;
      }
      
      id = R.id.totalSpaces;
      TextView totalSpaces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSpaces == null) {
        break missingId;
      }
      
      return new OccupancyArcBinding(rootView, arcView, availableSpaces, descriptionSpaces,
          totalSpaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
