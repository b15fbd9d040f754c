/*
 * Binds the car park search screen: the list and card, the search field with its icon and text
 * input, the availability text, the error area with its retry button, a progress bar and an
 * included toolbar. bind checks each id in turn and stops at the first one that is missing. The
 * toolbar is not kept as a bare view; it is handed to ToolbarBinding.bind, and the resulting
 * nested binding is stored. There is only the three-argument inflate, so callers must always give
 * a parent argument, even if it is null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.ToolbarBinding;

import com.southwesttrains.journeyplanner.R;

public final class CarParkSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carParkLocationsCardView;

  @NonNull
  public final RecyclerView carParkLocationsRecyclerView;

  @NonNull
  public final LinearLayout carParkSearchField;

  @NonNull
  public final AppCompatImageView carParkSearchIcon;

  @NonNull
  public final EditText carParkingStation;

  @NonNull
  public final AppCompatTextView carparkDataAvailabilityText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  /**
   * A nested binding rather than a view: callers reach the toolbar's own children through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private, so the only way to get an instance is through bind, once all ten lookups have passed.
   */
  private CarParkSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView carParkLocationsCardView,
      @NonNull RecyclerView carParkLocationsRecyclerView,
      @NonNull LinearLayout carParkSearchField, @NonNull AppCompatImageView carParkSearchIcon,
      @NonNull EditText carParkingStation, @NonNull AppCompatTextView carparkDataAvailabilityText,
      @NonNull LinearLayout errorContainer, @NonNull ProgressBar progressBar,
      @NonNull Button retryButton, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.carParkLocationsCardView = carParkLocationsCardView;
    this.carParkLocationsRecyclerView = carParkLocationsRecyclerView;
    this.carParkSearchField = carParkSearchField;
    this.carParkSearchIcon = carParkSearchIcon;
    this.carParkingStation = carParkingStation;
    this.carparkDataAvailabilityText = carparkDataAvailabilityText;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked, so bind always gets the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_car_parking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that has lost one of these ids fails here with the id
    // named, not later at a field access.
    return bind(root);
  }

  @NonNull
  public static CarParkSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.carParkLocationsCardView;
      CardView carParkLocationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (carParkLocationsCardView == null) {
        break missingId;
      }

      id = R.id.carParkLocationsRecyclerView;
      RecyclerView carParkLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carParkLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.carParkSearchField;
      LinearLayout carParkSearchField = ViewBindings.findChildViewById(rootView, id);
      if (carParkSearchField == null) {
        break missingId;
      }

      id = R.id.carParkSearchIcon;
      AppCompatImageView carParkSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (carParkSearchIcon == null) {
        break missingId;
      }

      id = R.id.carParkingStation;
      EditText carParkingStation = ViewBindings.findChildViewById(rootView, id);
      if (carParkingStation == null) {
        break missingId;
      }

      id = R.id.carparkDataAvailabilityText;
      AppCompatTextView carparkDataAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (carparkDataAvailabilityText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The included toolbar is found by id like any other child, as a plain View, because only
      // its inner views are typed, by ToolbarBinding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null. Its lookups are made relative to
      // the toolbar view, not to rootView.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only at this point, after every lookup; a root of any
      // other type throws ClassCastException, not the NullPointerException below.
      return new CarParkSearchBinding((ConstraintLayout) rootView, carParkLocationsCardView,
              carParkLocationsRecyclerView, carParkSearchField, carParkSearchIcon, carParkingStation,
              carparkDataAvailabilityText, errorContainer, progressBar, retryButton, toolbarBinding);
    }
    // id holds the id set just before the failed lookup; for example, a missing retryButton leaves
    // id at R.id.retryButton, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
