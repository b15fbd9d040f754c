/*
 * Binds the fragment_calling_points_bus layout: inflate creates the tree under a LinearLayout
 * root, and bind collects eight children into final fields: tab layout, view pager, error
 * container and text, spinner, toolbar, try-again image and favourite indicator. Lookups run in
 * the order written and stop at the first missing id, which is turned into a NullPointerException
 * message through its resource name. The object holds no state beyond these references, all taken
 * from the one tree passed to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

public final class PelvoNorBusBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout busPelvoNorTabLayout;

  @NonNull
  public final ViewPager busPelvoNorViewPager;

  @NonNull
  public final LinearLayout pelvoNorErrorContainer;

  @NonNull
  public final TextView pelvoNorErrorTextView;

  @NonNull
  public final ProgressBar pelvoNorSpinner;

  @NonNull
  public final Toolbar pelvoNorToolbar;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final FavouriteView favouriteIndicator;

  private PelvoNorBusBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout busPelvoNorTabLayout,
      @NonNull ViewPager busPelvoNorViewPager,
      @NonNull LinearLayout pelvoNorErrorContainer,
      @NonNull TextView pelvoNorErrorTextView, @NonNull ProgressBar pelvoNorSpinner,
      @NonNull Toolbar pelvoNorToolbar, @NonNull ImageView errorMessageTryAgain,
      @NonNull FavouriteView favouriteIndicator) {
    this.rootView = rootView;
    this.busPelvoNorTabLayout = busPelvoNorTabLayout;
    this.busPelvoNorViewPager = busPelvoNorViewPager;
    this.pelvoNorErrorContainer = pelvoNorErrorContainer;
    this.pelvoNorErrorTextView = pelvoNorErrorTextView;
    this.pelvoNorSpinner = pelvoNorSpinner;
    this.pelvoNorToolbar = pelvoNorToolbar;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.favouriteIndicator = favouriteIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoNorBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned rather than the parent, which
    // bind needs. When attachToParent is true the root is added afterward, so a null parent there
    // throws.
    View root = inflater.inflate(R.layout.fragment_calling_points_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoNorBusBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because its value must survive the break and reach
    // getResourceName below.
    int id;
    missingId: {
      id = R.id.busPelvoNorTabLayout;
      // Each cast names a concrete widget class; if the layout holds a different type under the
      // same id, the cast throws ClassCastException, not the missing-view exception.
      TabLayout busPelvoNorTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (busPelvoNorTabLayout == null) {
        break missingId;
      }

      id = R.id.busPelvoNorViewPager;
      ViewPager busPelvoNorViewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (busPelvoNorViewPager == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorContainer;
      LinearLayout pelvoNorErrorContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorErrorContainer == null) {
        break missingId;
      }

      id = R.id.pelvoNorErrorTextView;
      TextView pelvoNorErrorTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorErrorTextView == null) {
        break missingId;
      }

      id = R.id.pelvoNorSpinner;
      ProgressBar pelvoNorSpinner = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorSpinner == null) {
        break missingId;
      }

      id = R.id.pelvoNorToolbar;
      Toolbar pelvoNorToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pelvoNorToolbar == null) {
        break missingId;
      }

      id = R.id.errorMessageTryAgain;
      ImageView errorMessageTryAgain = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      // With eight lookups, the first missing one decides the message: if both pelvoNorSpinner and
      // favouriteIndicator were absent, only pelvoNorSpinner is reported because the block breaks
      // there.
      id = R.id.favouriteIndicator;
      FavouriteView favouriteIndicator = (FavouriteView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favouriteIndicator == null) {
        break missingId;
      }

      // The eight children have distinct declared types here, so a swapped argument fails to
      // compile; the root cast to LinearLayout is the last check performed.
      return new PelvoNorBusBinding((LinearLayout) rootView, busPelvoNorTabLayout,
          busPelvoNorViewPager, pelvoNorErrorContainer, pelvoNorErrorTextView,
          pelvoNorSpinner, pelvoNorToolbar, errorMessageTryAgain, favouriteIndicator);
    }
    // Runs only after a break; getResourceName resolves id against the root's resources and throws
    // its own Resources.NotFoundException if the id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
