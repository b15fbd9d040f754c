/*
 * Binds the real-time alert layout, whose RelativeLayout root holds ten required child views: four
 * ImageViews, two message TextViews, two separator Views and two inner RelativeLayouts. inflate
 * builds the root without attaching it, optionally adds it to parent, and passes it to bind. bind
 * looks the views up one by one and throws with the resource name of the first one absent.
 * Instances are created only through bind, after all ten lookups have succeeded.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RealTimeAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alertContainer;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertMessage1;

  @NonNull
  public final ImageView firstAlertImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView nextImage1;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  /**
   * Arguments are positional and follow the lookup order in bind. With four ImageViews, two
   * TextViews, two Views and two RelativeLayouts in the list, swapping two of the same type
   * compiles but wires the wrong view to a field.
   */
  private RealTimeAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstAlertImage, @NonNull ImageView alertImage,
      @NonNull ImageView nextImage, @NonNull ImageView nextImage1, @NonNull TextView alertMessage,
      @NonNull TextView alertMessage1, @NonNull View separator, @NonNull View separator1,
      @NonNull RelativeLayout alertLayout, @NonNull RelativeLayout alertContainer) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertLayout = alertLayout;
    this.alertImage = alertImage;
    this.alertMessage = alertMessage;
    this.alertMessage1 = alertMessage1;
    this.firstAlertImage = firstAlertImage;
    this.nextImage = nextImage;
    this.nextImage1 = nextImage1;
    this.separator = separator;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_real_time_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with ID alertImag1e lands in firstAlertImage, not in a field named after the ID.
      // The same holds for rel_lay, rel_layout and the nexusAlphaSeparator IDs below, so match
      // fields by these assignments.
      id = R.id.alertImag1e;
      ImageView firstAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (firstAlertImage == null) {
        break missingId;
      }

      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertImageNext;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.alertImageNext1;
      ImageView nextImage1 = ViewBindings.findChildViewById(rootView, id);
      if (nextImage1 == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertMessage1;
      TextView alertMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage1 == null) {
        break missingId;
      }

      id = R.id.nexusAlphaSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.nexusAlphaSeparator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.rel_lay;
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      // The root cast happens last, after all ten lookups; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new RealTimeAlertBinding((RelativeLayout) rootView, firstAlertImage, alertImage,
          nextImage, nextImage1, alertMessage, alertMessage1, separator, separator1, alertLayout,
          alertContainer);
    }
    // Example: if every view up to alertMessage1 is found but nexusAlphaSeparator is not, id still
    // holds R.id.nexusAlphaSeparator and the message carries that view's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
