/*
 * Gives typed access to the car parking info screen: a LinearLayout root holding an error
 * container, a retry button, a swipe refresh layout, six custom parking views and a toolbar.
 * inflate creates the hierarchy from fragment_car_parking_info and passes its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one missing. The toolbar is
 * the one child not stored as a view: it is handed to ToolbarBinding.bind, and the nested binding
 * that call returns becomes a field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selridex.main.tabs.carparking.view.InformationView;
import com.selridex.main.tabs.carparking.view.LocationView;
import com.selridex.main.tabs.carparking.view.RefreshView;
import com.selridex.main.tabs.carparking.view.SpacesView;
import com.selridex.main.tabs.carparking.view.StationView;
import com.selridex.main.tabs.carparking.view.TariffView;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding2.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code fragment_car_parking_info.xml}' layout file.
 */
public final class CarParkingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final InformationView informationView;

  @NonNull
  public final LocationView locationView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SpacesView spacesView;

  @NonNull
  public final StationView stationView;

  /**
   * Found under the ID swipeToRefresh, which does not match this field's name, so search the
   * layout for that ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TariffView tariffView;

  /**
   * A nested binding built by ToolbarBinding.bind from the child with ID toolbar; the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private CarParkingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull InformationView informationView,
      @NonNull LocationView locationView, @NonNull RefreshView refreshView,
      @NonNull Button retryButton, @NonNull SpacesView spacesView, @NonNull StationView stationView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TariffView tariffView,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.informationView = informationView;
    this.locationView = locationView;
    this.refreshView = refreshView;
    this.retryButton = retryButton;
    this.spacesView = spacesView;
    this.stationView = stationView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tariffView = tariffView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   * @param root The parent view.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The {@link CarParkingInfoBinding} instance.
   */
  @NonNull
  public static CarParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root while keeping attachToRoot false lets the parent supply layout params without
    // adding the view. Adding is done next, only when asked, so bind always receives the inflated
    // layout's own root rather than the parent.
    View root1 = inflater.inflate(R.layout.fragment_car_parking_info, root, false);
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static CarParkingInfoBinding bind(@NonNull View view) {
    // Updated before every lookup so the exception after the block names the missing child; e.g.
    // if every view through retryButton is found but spacesView is not, id still holds
    // R.id.spacesView.
    int id;
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(view, R.id.errorContainer);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.informationView;
      InformationView informationView = ViewBindings.findChildViewById(view, R.id.informationView);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.locationView;
      LocationView locationView = ViewBindings.findChildViewById(view, R.id.locationView);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(view, R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(view, R.id.retryButton);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.spacesView;
      SpacesView spacesView = ViewBindings.findChildViewById(view, R.id.spacesView);
      if (spacesView == null) {
        break missingId;
      }

      id = R.id.stationView;
      StationView stationView = ViewBindings.findChildViewById(view, R.id.stationView);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipeToRefresh);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tariffView;
      TariffView tariffView = ViewBindings.findChildViewById(view, R.id.tariffView);
      if (tariffView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is found; if ToolbarBinding.bind throws, that exception
      // leaves this method instead of the one below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type shows up as ClassCastException rather than the missing-view error.
      return new CarParkingInfoBinding((LinearLayout) view, errorContainer, informationView,
          locationView, refreshView, retryButton, spacesView, stationView, swipeRefreshLayout,
          tariffView, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
