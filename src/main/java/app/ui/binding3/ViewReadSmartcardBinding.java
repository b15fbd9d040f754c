/*
 * Inflates the view_read_smartcard layout into a caller's ViewGroup and binds its two ImageViews
 * and two TextViews. The parent becomes the binding's root: inflate attaches the content to it and
 * then calls bind on the parent. bind looks up each child and throws naming the first one absent;
 * otherwise it builds the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ViewReadSmartcardBinding implements ViewBinding {
  private final View rootView;

  public final ImageView smartcardCloseButton;

  public final TextView smartcardDetails;

  public final ImageView smartcardImage;

  public final TextView smartcardTitle;

  private ViewReadSmartcardBinding(View rootView, ImageView smartcardCloseButton,
      TextView smartcardDetails, ImageView smartcardImage, TextView smartcardTitle) {
    this.rootView = rootView;
    this.smartcardCloseButton = smartcardCloseButton;
    this.smartcardDetails = smartcardDetails;
    this.smartcardImage = smartcardImage;
    this.smartcardTitle = smartcardTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, since the inflated content is attached to it and it is then bound as
   * the root. A null parent throws before anything is inflated.
   */
  public static ViewReadSmartcardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_read_smartcard, parent);
    return bind(parent);
  }

  public static ViewReadSmartcardBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The id is smartcardCloseBtn while the field is smartcardCloseButton, so the layout must
      // keep the shorter id name.
      id = R.id.smartcardCloseBtn;
      ImageView smartcardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (smartcardCloseButton == null) {
        break missingId;
      }

      id = R.id.smartcardDetails;
      TextView smartcardDetails = ViewBindings.findChildViewById(rootView, id);
      if (smartcardDetails == null) {
        break missingId;
      }

      id = R.id.smartcardImage;
      ImageView smartcardImage = ViewBindings.findChildViewById(rootView, id);
      if (smartcardImage == null) {
        break missingId;
      }

      id = R.id.smartcardTitle;
      TextView smartcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartcardTitle == null) {
        break missingId;
      }

      // The root is not cast, so this binding accepts whatever ViewGroup inflate was given.
      return new ViewReadSmartcardBinding(rootView, smartcardCloseButton, smartcardDetails, smartcardImage, smartcardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
