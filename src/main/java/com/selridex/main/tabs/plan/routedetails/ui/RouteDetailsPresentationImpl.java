/*
 * Drives the route details screen, which has a map, a summary view and a header-plus-steps list,
 * and relays user actions to RouteDetailsPresenter. onViewCreated binds the views, sets up the
 * toolbar and list, and requests the map asynchronously. onMapReady then stores the GoogleMap,
 * notifies the presenter and refreshes the list. drawRoute uses the stored map without a null
 * check, so it must only run after onMapReady. Activity lifecycle calls are passed on to the
 * MapView, each guarded because the view field is null until binding.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Attributes;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import colors.ContextColors;
import config.FeatureConfig;
import polyline.PolylineDecoder;
import presenter.RouteDetailsPresenter;
import util.DensityUtils;
import util.MarkerIcons;
import util.TransportColors;

public class RouteDetailsPresentationImpl implements RouteDetailsPresentation, OnMapReadyCallback, StepActionListener {
  private final Activity activity;
  private final RouteDetailsPresenter presenter;
  private final HeaderStepsAdapter headerAdapter;
  private final FeatureConfig settings;
  private final Context context;
  @BindView(R.id.appBarLayout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.routeStepsListView)
  RecyclerView mStepsRecyclerView;
  @BindView(R.id.routeSummaryView)
  RouteSummaryView mRouteSummaryView;
  @BindView(R.id.map)
  MapView mMapView;
  /**
   * Null until onMapReady delivers it; enableMyLocation does nothing before then.
   */
  private GoogleMap googleMap;

  public RouteDetailsPresentationImpl(final RouteDetailsPresenter presenter, HeaderStepsAdapter listAdapter, Context context, Activity activity,
                                      FeatureConfig settings) {
    this.activity = activity;
    this.context = context;
    this.presenter = presenter;
    headerAdapter = listAdapter;
    this.settings = settings;
  }

  /**
   * When stepView is true, builds one polyline for each step that has an encoded polyline. Each is
   * coloured by the step's transport colour, or the walking colour when the transport or its
   * colour is missing. Otherwise builds a single uncoloured polyline from the route-wide encoding,
   * or none if that string is null or empty. Null attributes give an empty list. Widths come from
   * an integer resource in dp, converted to pixels.
   */
  private List<PolylineOptions> buildPolylines(Route route, boolean stepView) {
    List<PolylineOptions> polylines = new ArrayList<>();
    Attributes attributes = route.getAttributes();

    if (attributes != null) {
      if (stepView) {
        for (Step step : attributes.getSteps()) {
          if (step.getPolyline() != null) {
            int lineColor;

            if ((step.getTransport() != null) && (step.getTransport().getColor() != null)) {
              lineColor = TransportColors.getColor(context, step.getTransport().getColor(), R.color.transport_icons);
            } else {
              lineColor = ContextColors.getColor(context, R.color.map_walking_line);
            }

            PolylineOptions polyline = new PolylineOptions();

            polyline.addAll(PolylineDecoder.decode(step.getPolyline()));
            polyline.color(lineColor);
            polyline.width(DensityUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context));
            polylines.add(polyline);
          }
        }
      } else {
        String encodedPolyline = attributes.getPolyline();

        if (!TextUtils.isEmpty(encodedPolyline)) {
          PolylineOptions polyline = new PolylineOptions();

          polyline.addAll(PolylineDecoder.decode(encodedPolyline));
          polyline.width(DensityUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context));
          polylines.add(polyline);
        }
      }
    }

    return polylines;
  }

  @Override
  public void onRouteSelected(Route route) {
    presenter.onRouteSelected(route);
  }

  @Override
  public void showRouteSummary(Route route) {
    mRouteSummaryView.setRoute(route);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);

    // Restores the map's own state from the key written in onSaveInstanceState; this is null on
    // first creation.
    Bundle mapState = (savedInstanceState != null) ? savedInstanceState.getBundle("mapViewSaveState") : null;

    mMapView.onCreate(mapState);
    // Initialising the maps library lets BitmapDescriptorFactory and CameraUpdateFactory be used
    // even before the map callback arrives.
    MapsInitializer.initialize(activity);
    mMapView.getMapAsync(this);

    // The toolbar becomes the support action bar, so the activity has to be an AppCompatActivity
    // or the casts below throw.
    Toolbar toolbar = view.findViewById(R.id.routeDetailsToolbar);

    ((AppCompatActivity) activity).setSupportActionBar(toolbar);
    ((AppCompatActivity) activity).getSupportActionBar().t(true);
    ((AppCompatActivity) activity).getSupportActionBar().D(R.string.title_route_details);
    ((AppCompatActivity) activity).getSupportActionBar().v(true);
    mStepsRecyclerView.setHasFixedSize(true);
    mStepsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mStepsRecyclerView.setAdapter(headerAdapter);
    headerAdapter.setBusReplacementEnabled(settings.isBusReplacementEnabled());
    headerAdapter.setWalkingLegsNavigationEnabled(settings.isWalkingLegsNavigationEnabled());
    // Registering this object as the listener routes header and step clicks into the presenter
    // methods below.
    headerAdapter.setListener(this);
    mRouteSummaryView.setBusReplacementEnabled(settings.isBusReplacementEnabled());

    // The cast assumes the app bar's parent is a CoordinatorLayout; the replacement behaviour is
    // set on these layout params.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
    AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();

    // Stop the app bar from being dragged
    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
      @Override
      public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
      }
    });
    params.setBehavior(behavior);
  }

  @Override
  public void enableMyLocation() {
    if (googleMap != null) {
      googleMap.setMyLocationEnabled(true);
    }
  }

  @Override
  public void onStepSelected(Step step) {
    presenter.onStepSelected(step);
  }

  @Override
  public void onCtaClicked() {
    presenter.onCtaClicked();
  }

  /**
   * Reads both endpoints and the transport name unconditionally, so the step needs coordinates and
   * a transport. Bus types go to openBusDirections with the transport name as both stop code and
   * transport code. Rail types go to openRailDirections with the departure station's nlc value, or
   * null when the station or its attributes are missing. Neither branch runs for a type that is
   * neither bus nor rail.
   */
  @Override
  public void openStepDirections(Step step, TransportType transportType, Calendar departureDate) {
    String tripFrom = step.getDepartureLocation();
    double tripFromLat = step.getDepartureCoordinates().getLat();
    double tripFromlng = step.getDepartureCoordinates().getLng();
    String tripTo = step.getArrivalLocation();
    double tripToLat = step.getArrivalCoordinates().getLat();
    double tripToLng = step.getArrivalCoordinates().getLng();
    String transportCode = step.getTransport().getName();

    if (TransportType.isBus(transportType)) {
      String stopCode = step.getTransport().getName();

      presenter.openBusDirections(tripFrom, stopCode, tripFromLat, tripFromlng, tripTo, tripToLat, tripToLng, transportCode, departureDate);
    }

    if (TransportType.isRail(transportType)) {
      String nlcCode = null;

      if ((step.getDepartureTrainStation() != null) && (step.getDepartureTrainStation().attributes != null)) {
        nlcCode = step.getDepartureTrainStation().attributes.getNlc();
      }
      presenter.openRailDirections(tripFrom, nlcCode, tripFromLat, tripFromlng, tripTo, tripToLat, tripToLng, false);
    }
  }

  /**
   * Draws the polylines from buildPolylines and fits the camera to them; an empty list returns
   * before anything is drawn.
   */
  @Override
  public void drawRoute(Route route, boolean stepView) {
    List<PolylineOptions> polylines = buildPolylines(route, stepView);

    if (polylines.isEmpty()) {
      return;
    }

    LatLng routeStart;
    LatLng routeEnd;
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    if (stepView) {
      // One marker options object is reused, and each addMarker call takes the position set just
      // before it.
      MarkerOptions busStopOptions = new MarkerOptions()
          .anchor(0.5f, 0.5f)
          .icon(MarkerIcons.fromDrawable(context, R.drawable.marker_circle_bus_stop,
                  context.getResources().getDimensionPixelSize(R.dimen.map_dot_size)));

      for (int i = 0; i < polylines.size(); i++) {
        PolylineOptions polylineOptions = polylines.get(i);
        List<LatLng> polylinePoints = polylineOptions.getPoints();

        googleMap.addPolyline(polylineOptions);

        // Dots mark the joins between legs: every leg but the first gets one at its start, and
        // every leg but the last gets one at its end. With three legs that is the end of leg 0,
        // both ends of leg 1 and the start of leg 2, four dots; a single leg gets none.
        if (i != 0) {
          googleMap.addMarker(busStopOptions.position(polylinePoints.get(0)));
        }

        if (i != polylines.size() - 1) {
          googleMap.addMarker(busStopOptions.position(polylinePoints.get(polylinePoints.size() - 1)));
        }

        for (LatLng polylinePoint : polylinePoints) {
          boundsBuilder.include(polylinePoint);
        }
      }

      // The start and end pins use the first point of the first leg and the last point of the last
      // leg. Each polyline must therefore decode to at least one point, or the get calls throw.
      routeStart = polylines.get(0).getPoints().get(0);
      routeEnd = polylines.get(polylines.size() - 1).getPoints().get(polylines.get(polylines.size() - 1).getPoints().size() - 1);
    } else {
      // In route view the list holds at most one polyline, so the first one is the whole route.
      PolylineOptions polylineOptions = polylines.get(0);
      List<LatLng> polylinePoints = polylineOptions.getPoints();

      googleMap.addPolyline(polylineOptions);

      for (LatLng polylinePoint : polylinePoints) {
        boundsBuilder.include(polylinePoint);
      }

      routeStart = polylinePoints.get(0);
      routeEnd = polylinePoints.get(polylinePoints.size() - 1);
    }

    googleMap.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_start)).icon(BitmapDescriptorFactory
        .fromResource(R.drawable.ic_greenpin)).position(routeStart));
    googleMap.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_end)).icon(BitmapDescriptorFactory
        .fromResource(R.drawable.ic_redpin)).position(routeEnd));
    // An explicit width (screen width) and height (the route details map height) let the bounds be
    // fitted without the map view's measured size; the padding comes from a dp integer resource.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), context.getResources()
                                                                                           .getDisplayMetrics().widthPixels, (int) context
                                                                 .getResources()
                                                                 .getDimension(R.dimen.map_height_route_details),
        (int) DensityUtils.dpToPx(context.getResources().getInteger(R.integer.map_padding), context)));
  }

  @Override
  public void onStepDetails(Step step) {
    presenter.onStepDetails(step);
  }

  @Override
  public void onDestroy() {
    if (mMapView != null) {
      mMapView.onDestroy();
    }
  }

  @Override
  public void onLowMemory() {
    if (mMapView != null) {
      mMapView.onLowMemory();
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Stored before the presenter is notified, so any call it makes back into drawRoute or
    // enableMyLocation finds the map set.
    this.googleMap = googleMap;
    presenter.onMapReady();
    headerAdapter.notifyDataSetChanged();
    presenter.onStepsRefreshed();
  }

  @Override
  public void onPause() {
    if (mMapView != null) {
      mMapView.onPause();
    }
  }

  @Override
  public void onResume() {
    if (mMapView != null) {
      mMapView.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (mMapView != null) {
      // The new bundle starts as a copy of outState's entries, and the map writes its state into
      // it. It is then nested under the key that onViewCreated reads.
      Bundle mapViewSaveState = new Bundle(outState);

      mMapView.onSaveInstanceState(mapViewSaveState);
      outState.putBundle("mapViewSaveState", mapViewSaveState);
    }
  }

  @Override
  public void onRouteUpdated(Route route) {
    // setSteps gives the steps to the steps adapter and keeps the route for the header; the
    // refresh then rebinds the header and the rows.
    headerAdapter.setSteps(route.getAttributes().getSteps(), route);
    headerAdapter.notifyDataSetChanged();
  }
}
