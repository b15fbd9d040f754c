/*
 * Holds typed references to the views of the car parking station layout, so callers reach them
 * without repeated lookups. inflate adds the layout's content straight into a caller-supplied
 * container and then binds against that container. bind resolves five required child views by ID
 * and fails fast with the resource name of the first one missing. Fields are set once in the
 * private constructor, and only bind calls it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.carparking.view.OccupancyView;
import com.southwesttrains.journeyplanner.R;

public final class CarParkingStationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group comingSoonGroup;

  @NonNull
  public final ImageView comingSoonImage;

  @NonNull
  public final TextView comingSoonLabel;

  @NonNull
  public final OccupancyView occupancyView;

  @NonNull
  public final TextView stationNameLabel;

  /**
   * Parameters follow the lookup order in bind rather than the field order; both labels are
   * TextViews, so swapping those two arguments would still compile.
   */
  private CarParkingStationBinding(@NonNull View rootView, @NonNull TextView stationNameLabel,
      @NonNull Group comingSoonGroup, @NonNull ImageView comingSoonImage,
      @NonNull TextView comingSoonLabel, @NonNull OccupancyView occupancyView) {
    this.rootView = rootView;
    this.stationNameLabel = stationNameLabel;
    this.comingSoonGroup = comingSoonGroup;
    this.comingSoonImage = comingSoonImage;
    this.comingSoonLabel = comingSoonLabel;
    this.occupancyView = occupancyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarParkingStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the content is attached to parent and the binding is rooted there,
    // so a null container leaves nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the content to parent, so bind receives the caller's
    // container and getRoot returns it rather than a new view.
    inflater.inflate(R.layout.view_car_parking_station, parent);
    return bind(parent);
  }

  @NonNull
  public static CarParkingStationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so when a lookup returns null and breaks out, id
    // still names that view.
    missingId: {
      id = R.id.labelStationName;
      TextView stationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (stationNameLabel == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoon;
      Group comingSoonGroup = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonGroup == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoonImg;
      ImageView comingSoonImage = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonImage == null) {
        break missingId;
      }

      id = R.id.liveDataComingSoonTextLabel;
      TextView comingSoonLabel = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLabel == null) {
        break missingId;
      }

      id = R.id.occupancyView;
      OccupancyView occupancyView = ViewBindings.findChildViewById(rootView, id);
      if (occupancyView == null) {
        break missingId;
      }

      return new CarParkingStationBinding(rootView, stationNameLabel, comingSoonGroup,
          comingSoonImage, comingSoonLabel, occupancyView);
    }
    // Example: if labelStationName is found but liveDataComingSoon is not, id holds
    // R.id.liveDataComingSoon here and the message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
