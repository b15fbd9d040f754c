/*
 * Binds the real-time information fragment layout, giving typed access to its toolbar, title,
 * list, spinner, error views, favourite indicator and leaving-option controls. inflate creates the
 * RelativeLayout root unattached, optionally adds it to parent and delegates to bind. bind
 * resolves eleven required children in a fixed order and, at the first absent one, throws a
 * NullPointerException whose message names that view's resource. All fields are final and set once
 * by the private constructor, which only bind calls.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.southwesttrains.journeyplanner.R;

public final class RealTimeInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FavouriteView favouriteView;

  @NonNull
  public final LinearLayout leavingOptionContainer;

  @NonNull
  public final TextView leavingOptionText;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView realTimeList;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ImageView tryAgainImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView showUnfilteredText;

  /**
   * Parameter order mirrors the lookup order in bind, not the field order. Four of the arguments
   * are TextViews, so a swap between them compiles and silently binds the wrong text.
   */
  private RealTimeInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tryAgainImage, @NonNull FavouriteView favouriteView,
      @NonNull LinearLayout leavingOptionContainer, @NonNull TextView leavingOptionText,
      @NonNull TextView errorText, @NonNull Toolbar toolbar, @NonNull RecyclerView realTimeList,
      @NonNull RelativeLayout listContainer, @NonNull ProgressBar spinner,
      @NonNull TextView titleText, @NonNull TextView showUnfilteredText) {
    this.rootView = rootView;
    this.tryAgainImage = tryAgainImage;
    this.favouriteView = favouriteView;
    this.leavingOptionContainer = leavingOptionContainer;
    this.leavingOptionText = leavingOptionText;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.realTimeList = realTimeList;
    this.listContainer = listContainer;
    this.spinner = spinner;
    this.titleText = titleText;
    this.showUnfilteredText = showUnfilteredText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. addView then attaches it only when attachToParent is true, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_real_time_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view stored as tryAgainImage has the ID errorMessageTryAgain, and favouriteView comes
      // from favouriteIndicator. Fields here are named independently of IDs, so match them by the
      // assignments in this method.
      id = R.id.errorMessageTryAgain;
      ImageView tryAgainImage = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainImage == null) {
        break missingId;
      }

      id = R.id.favouriteIndicator;
      // The generic lookup is typed by this assignment, so a view with this ID but of another type
      // fails with ClassCastException rather than the missing-ID message.
      FavouriteView favouriteView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteView == null) {
        break missingId;
      }

      id = R.id.leavingOptionContainer;
      LinearLayout leavingOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leavingOptionContainer == null) {
        break missingId;
      }

      id = R.id.leavingOptionTextView;
      TextView leavingOptionText = ViewBindings.findChildViewById(rootView, id);
      if (leavingOptionText == null) {
        break missingId;
      }

      id = R.id.realTimeErrorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.realTimeInformationToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.realTimeList;
      RecyclerView realTimeList = ViewBindings.findChildViewById(rootView, id);
      if (realTimeList == null) {
        break missingId;
      }

      id = R.id.realTimeListContainer;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.realTimeSpinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.realTimeTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.showUnfiltered;
      TextView showUnfilteredText = ViewBindings.findChildViewById(rootView, id);
      if (showUnfilteredText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must also be a RelativeLayout,
      // since this cast throws otherwise.
      return new RealTimeInformationBinding((RelativeLayout) rootView, tryAgainImage, favouriteView,
          leavingOptionContainer, leavingOptionText, errorText, toolbar, realTimeList,
          listContainer, spinner, titleText, showUnfilteredText);
    }
    // getResourceName turns the stored ID into its package-qualified name. For example, a layout
    // lacking showUnfiltered after all earlier views are found yields a message ending in
    // id/showUnfiltered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
