/*
 * Binds a LinearLayout root holding an image view and a text view. inflate builds the layout,
 * using the container only for layout parameters, attaches it if requested, then calls bind. bind
 * finds both children by ID, image first, and throws with the missing resource's name if either is
 * absent.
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
 * Binding for the {@code view_offer} layout.
 */
public final class OfferBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView offerImage;
  
  @NonNull
  public final TextView offerText;
  
  private OfferBinding(
          @NonNull LinearLayout rootView,
          @NonNull ImageView offerImage,
          @NonNull TextView offerText
  ) {
    this.rootView = rootView;
    this.offerImage = offerImage;
    this.offerText = offerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static OfferBinding inflate(@NonNull LayoutInflater parent, @NonNull 
      ViewGroup container, boolean attachToContainer) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // later casts to LinearLayout. When attachToContainer is true, that same view is added
    // afterward.
    final View view = parent.inflate(R.layout.view_offer, container, false);
    if(attachToContainer) {
      container.addView(view);
    }
    return bind(view);
  }


  @NonNull
  public static OfferBinding bind(@NonNull View rootView) {
    
    
    int id;
    missingId:
    {
      id = R.id.offerImage;
      ImageView offerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }
      
      id = R.id.offerText;
      TextView offerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }
      
      // Both children exist by this point, and only now is the root cast, so a root that is not a
      // LinearLayout raises ClassCastException here.
      return new OfferBinding((LinearLayout) rootView, offerImage, offerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
