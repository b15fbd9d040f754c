/*
 * Wraps a layout whose root is itself a MessagingBanner and exposes it as both root and banner.
 * inflate builds R.layout.item_selection_messaging_banner, and bind checks the root for null and
 * casts it, because there are no children to look up.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.gallania.text.MessagingBanner;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectionMessagingBannerBinding implements ViewBinding {
  @NonNull
  private final MessagingBanner rootView;

  @NonNull
  public final MessagingBanner banner;

  private ItemSelectionMessagingBannerBinding(@NonNull MessagingBanner rootView,
      @NonNull MessagingBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public MessagingBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionMessagingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selection_messaging_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionMessagingBannerBinding bind(@NonNull View rootView) {
    // A runtime null check, since @NonNull is only an annotation and does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner is the root itself; a root of a different type throws ClassCastException.
    MessagingBanner banner = (MessagingBanner) rootView;

    return new ItemSelectionMessagingBannerBinding((MessagingBanner) rootView, banner);
  }
}
