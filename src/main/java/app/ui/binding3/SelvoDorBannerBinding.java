/*
 * Wraps a layout whose root is itself a PromoBanner, so the binding makes no child lookups and its
 * banner field and getRoot refer to the same view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.banners.PromoBanner;
import com.southwesttrains.journeyplanner.R;

public final class SelvoDorBannerBinding implements ViewBinding {
  @NonNull
  private final PromoBanner rootView;

  @NonNull
  public final PromoBanner banner;

  private SelvoDorBannerBinding(@NonNull PromoBanner rootView, @NonNull PromoBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public PromoBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static SelvoDorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_selection_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelvoDorBannerBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup runs that would otherwise reject a null root;
    // the error names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PromoBanner fails here with ClassCastException, not with the
    // missing-view error used by the other bindings.
    PromoBanner banner = (PromoBanner) rootView;

    return new SelvoDorBannerBinding((PromoBanner) rootView, banner);
  }
}
