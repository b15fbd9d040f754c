/*
 * Binds a row of four text views and an icon, all found by id under a root view. inflate takes no
 * attach flag: it always inflates straight into parent and then binds parent itself, so getRoot
 * returns the parent passed in. A missing child stops bind with a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a layout subtype, so bind accepts any root containing the
   * five ids, including the parent passed by inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView platform;

  @NonNull
  public final ImageView iconView;

  private InfoRowBinding(@NonNull View rootView, @NonNull TextView arrivalStation,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView platform,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.platform = platform;
    this.iconView = iconView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // Ids are checked in field order; with infoTitle and infoSubtitle present but infoDetail
    // absent, id is ViewId.infoDetail at the break and the status and icon lookups never run.
    missingId: {
      id = ViewId.infoTitle;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = ViewId.infoSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewId.infoDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewId.infoStatus;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = ViewId.infoIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new InfoRowBinding(rootView, arrivalStation, subtitleText, detailText, platform,
          iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the bound root, so it must not be null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent;
    // its return value is not kept because bind searches parent.
    inflater.inflate(LayoutRes.infoRow, parent);
    return bind(parent);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
