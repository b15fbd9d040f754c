/*
 * Wraps a view that is itself a MessagingBanner. bind() rejects null with a NullPointerException,
 * casts the root, and stores it twice, so the banner field and getRoot() are the same object.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.text.MessagingBanner;

public final class MessagingBannerBinding implements ViewBinding {
  @NonNull
  private final MessagingBanner rootView;

  @NonNull
  public final MessagingBanner banner;

  private MessagingBannerBinding(@NonNull MessagingBanner rootView, @NonNull MessagingBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public MessagingBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; no child lookups are done.
    MessagingBanner banner = (MessagingBanner) rootView;

    return new MessagingBannerBinding((MessagingBanner) rootView, banner);
  }
}
