/*
 * Binds a single messaging banner inside a ConstraintLayout root. There is no inflate method, so
 * the caller supplies an already built view and bind looks up the banner among its children.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.text.MessagingBanner;
import com.southwesttrains.journeyplanner.R;

public final class MessagingBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagingBanner messagingBanner;

  private MessagingBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagingBanner messagingBanner) {
    this.rootView = rootView;
    this.messagingBanner = messagingBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messagingBanner;
      MessagingBanner messagingBanner = (MessagingBanner) ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }

      // The root is cast only after the banner is found, so a wrong root type throws
      // ClassCastException while a missing banner throws the NullPointerException below.
      return new MessagingBannerLayoutBinding((ConstraintLayout) rootView, messagingBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
