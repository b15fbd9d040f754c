/*
 * Binds the views of one journey season entry: departure and arrival stations and times, an arrow,
 * a constraint Barrier and start and end date titles, all inside a ConstraintLayout root. inflate
 * builds the item from item_ticket_basket_details_journey_season and hands its root to bind, which
 * checks eight child IDs in a fixed order. The first missing child ends the lookup with a
 * NullPointerException carrying that child's resource name. When all are present, the private
 * constructor stores them as final public fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the '{@code item_ticket_basket_details_journey_season.xml}' layout file.
 */
public final class JourneySeasonBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView arrow;

  /**
   * A ConstraintLayout helper positioned from the views it references; bind requires it like any
   * visible child, so it must keep its ID in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView startDateTitle;

  private JourneySeasonBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView arrivalStation,
      @NonNull TextView arrivalTime, @NonNull ImageView arrow, @NonNull Barrier barrier,
      @NonNull TextView departureStation, @NonNull TextView departureTime,
      @NonNull TextView endDateTitle, @NonNull TextView startDateTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.arrow = arrow;
    this.barrier = barrier;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.endDateTitle = endDateTitle;
    this.startDateTitle = startDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   * @param root The parent view.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The {@link JourneySeasonBasketBinding} instance.
   */
  @NonNull
  public static JourneySeasonBasketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false so the returned view is this layout's own root, which bind
    // expects. root still supplies layout params, and the view is added to root afterwards only
    // when attachToRoot is true.
    View root1 = inflater.inflate(R.layout.item_ticket_basket_details_journey_season, root, false);
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static JourneySeasonBasketBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      // Each lookup first records its ID in id. The fields take shorter names than the
      // layout_journey_ IDs; e.g. arrivalStation comes from layout_journey_arrival_station.
      id = R.id.layout_journey_arrival_station;
      TextView arrivalStation = ViewBindings.findChildViewById(view, R.id.layout_journey_arrival_station);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(view, R.id.layout_journey_arrival_time);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrow;
      ImageView arrow = ViewBindings.findChildViewById(view, R.id.layout_journey_arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layout_journey_barrier;
      Barrier barrier = ViewBindings.findChildViewById(view, R.id.layout_journey_barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_station;
      TextView departureStation = ViewBindings.findChildViewById(view, R.id.layout_journey_departure_station);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_time;
      TextView departureTime = ViewBindings.findChildViewById(view, R.id.layout_journey_departure_time);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(view, R.id.layout_journey_end_date_title);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.layout_journey_start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(view, R.id.layout_journey_start_date_title);
      if (startDateTitle == null) {
        break missingId;
      }

      return new JourneySeasonBasketBinding((ConstraintLayout) view, rootLayout, arrivalStation,
          arrivalTime, arrow, barrier, departureStation, departureTime, endDateTitle,
          startDateTitle);
    }
    // Reached only via break missingId, with id holding the ID of the lookup that returned null;
    // e.g. a layout without the arrow view fails here naming R.id.layout_journey_arrow, even
    // though both arrival views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
