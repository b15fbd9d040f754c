/*
 * Drives the route details screen: a map view, a summary view and a step list whose rows and
 * footer call back into this class as RouteStepListener. onViewCreated must run first; it creates
 * the binding, starts the map and wires the list, and once the map arrives onMapReady asks the
 * presenter to check location permission and show route lines. Drawing turns step or route
 * polylines into map lines, junction dots, start and end pins and a camera fit. Step, disruption,
 * directions and ticket events go to the presenter, and lifecycle calls go to the map view.
 */
package app.routedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import config.ConfigManager;
import app.helpers.DisplayUtils;
import app.helpers.MapUtils;
import app.helpers.TransportColors;
import app.maps.PolylineDecoder;
import app.ui.binding3.RouteDetailsBinding;

import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Attributes;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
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

public class RouteDetailsViewImpl implements
        RouteDetailsView, OnMapReadyCallback, RouteStepListener {

    private RouteDetailsBinding binding;
    /**
     * Null until onMapReady runs; drawRoute assumes it is set.
     */
    private GoogleMap map;
    private final Context context;
    private final Activity activity;
    private final routedetails.RouteDetailsView presenter;
    private final RouteDetailsAdapter adapter;
    /**
     * Read in onViewCreated for the bus replacement and walking directions flags.
     */
    private final ConfigManager featureToggles;

    public RouteDetailsViewImpl(routedetails.RouteDetailsView presenter,
                                RouteDetailsAdapter adapter, Context context, Activity activity,
                                ConfigManager featureToggles) {
        this.activity = activity;
        this.context = context;
        this.presenter = presenter;
        this.adapter = adapter;
        this.featureToggles = featureToggles;
    }

    @Override
    public void setRoute(Route route) {
        // Passes both the steps and the route, because the adapter's footer reads disruptions and
        // the train journey from the route; the refresh follows since setRouteSteps does not
        // notify.
        adapter.setRouteSteps(route.getAttributes().getSteps(), route);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void enableMyLocation() {
        // Does nothing before onMapReady stores the map.
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = RouteDetailsBinding.bind(view);

        // Restores only the map's own state, nested under the key that onSaveInstanceState writes.
        Bundle mapViewSavedInstanceState = savedInstanceState != null ?
                savedInstanceState.getBundle("mapViewSaveState") : null;
        // The map view gets onCreate before getMapAsync, and MapsInitializer runs before any
        // marker icon is built from BitmapDescriptorFactory.
        binding.mapView.onCreate(mapViewSavedInstanceState);
        MapsInitializer.initialize(activity);
        binding.mapView.getMapAsync(this);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.routeDetailsToolbar);
        AppCompatActivity appCompat = (AppCompatActivity) activity;
        appCompat.setSupportActionBar(toolbar);
        appCompat.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompat.getSupportActionBar().setTitle(R.string.title_route_details);
        appCompat.getSupportActionBar().setDisplayShowTitleEnabled(true);

        binding.routeStepsList.setHasFixedSize(true);
        binding.routeStepsList.setLayoutManager(new LinearLayoutManager(context));
        binding.routeStepsList.setAdapter(adapter);
        // Each flag is forwarded to the step delegate; setListener then makes this class receive
        // step and footer events.
        adapter.setBusReplacementEnabled(featureToggles.isBusReplacementEnabled());
        adapter.setWalkingLegsNavigationEnabled(featureToggles.isWalkingLegsNavigationEnabled());
        adapter.setListener(this);

        binding.routeSummaryView.setBusReplacementEnabled(featureToggles.isBusReplacementEnabled());

        // lock the app bar in place so it can't be dragged
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        // A fresh Behavior whose drag callback always returns false replaces the app bar's default
        // behavior.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored first so enableMyLocation and drawRoute, which read this field, work from here
        // on.
        this.map = map;
        presenter.checkLocationPermission();

        adapter.notifyDataSetChanged();

        presenter.showRouteLines();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A new nested bundle starts with a copy of outState's entries, receives the map view's
        // state, and is stored under the key onViewCreated reads back.
        if (binding.mapView != null) {
            Bundle mapViewSaveState = new Bundle(outState);
            binding.mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("mapViewSaveState", mapViewSaveState);
        }
    }

    @Override
    public void onStepTimeSelected(Step step, TransportType transport, Calendar calendar) {
        // All names and coordinates are read before branching, so the step must have departure and
        // arrival coordinates and a transport, or this throws NullPointerException.
        String departureLocation = step.getDepartureLocation();
        double departureLat = step.getDepartureCoordinates().getLat();
        double departureLng = step.getDepartureCoordinates().getLng();
        String arrivalLocation = step.getArrivalLocation();
        double arrivalLat = step.getArrivalCoordinates().getLat();
        double arrivalLng = step.getArrivalCoordinates().getLng();
        String transportName = step.getTransport().getName();

        // A bus step opens the journey planner with the transport name passed twice, as the bus
        // name and as the transport name.
        if (TransportType.isBus(transport)) {
            String busName = step.getTransport().getName();
            presenter.openJourneyPlanner(departureLocation, busName, departureLat,
                    departureLng, arrivalLocation, arrivalLat, arrivalLng, transportName, calendar);
        }

        // A rail step opens live times with the departure station's NLC, or null when the station
        // or its attributes are missing; the two checks are independent, and a step that is
        // neither bus nor rail triggers nothing.
        if (TransportType.isRail(transport)) {
            String trainName = step.getDepartureTrainStation() != null && step.getDepartureTrainStation().attributes != null
                    ? step.getDepartureTrainStation().attributes.getNlc()
                    : null;

            presenter.openLiveTimes(departureLocation, trainName, departureLat,
                    departureLng, arrivalLocation, arrivalLat, arrivalLng, false);
        }
    }

    /**
     * With fullRoute, returns one line per step that has an encoded polyline, coloured by its
     * transport; otherwise a single line from the route-level polyline in the default colour. Null
     * attributes or an empty route polyline give an empty list, which drawRoute treats as nothing
     * to draw.
     */
    private List<PolylineOptions> buildPolylines(Route route, boolean fullRoute) {
        List<PolylineOptions> polylines = new ArrayList<>();
        Attributes attributes = route.getAttributes();
        if (attributes != null) {
            if (fullRoute) {
                List<Step> routeSteps = attributes.getSteps();
                for (Step routeStep : routeSteps) {
                    if (routeStep.getPolyline() != null) {
                        int polylineColor;
                        // A transport colour string is parsed with the transport_icons colour as
                        // fallback; a step without a transport or colour uses the walking-line
                        // colour.
                        if (routeStep.getTransport() != null && routeStep.getTransport().getColor() != null) {
                            polylineColor = TransportColors.parseColorOr(context, routeStep.getTransport().getColor(), R.color.transport_icons);
                        } else {
                            polylineColor = ContextCompat.getColor(context, R.color.map_walking_line);
                        }
                        PolylineOptions polyline = new PolylineOptions();
                        List<LatLng> decodePath = PolylineDecoder.decode(routeStep.getPolyline());
                        polyline.addAll(decodePath);
                        polyline.color(polylineColor);
                        // The width is an integer resource in dp, converted to pixels for this
                        // display.
                        polyline.width(DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context));
                        polylines.add(polyline);
                    }
                }
            }
            else {
                String polyline = attributes.getPolyline();
                if (!TextUtils.isEmpty(polyline)) {
                    PolylineOptions flatRoutePolyline = new PolylineOptions();
                    List<LatLng> decodePath = PolylineDecoder.decode(polyline);
                    flatRoutePolyline.addAll(decodePath);
                    flatRoutePolyline.width(DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.polyline_width), context));
                    polylines.add(flatRoutePolyline);
                }
            }
        }
        return polylines;
    }

    @Override
    public void drawRoute(Route route, boolean drawMapDots) {
        // The drawMapDots flag also chooses per-step lines over the single route line.
        List<PolylineOptions> polylines = buildPolylines(route, drawMapDots);
        if (!polylines.isEmpty()) {
            List<LatLng> points;

            LatLngBounds.Builder bounds = new LatLngBounds.Builder();

            LatLng start;
            LatLng end;

            if (drawMapDots) {
                PolylineOptions polyline;
                // A single marker options object is repositioned before each addMarker call; its
                // 0.5, 0.5 anchor centres the dot image on the point.
                MarkerOptions busStopMarker = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(MapUtils.createResourceMarkerIcon(
                                context,
                                R.drawable.marker_circle_bus_stop,
                                context.getResources().getDimensionPixelSize(R.dimen.map_dot_size)));

                for (int i = 0; i < polylines.size(); i++) {
                    polyline = polylines.get(i);
                    points = polyline.getPoints();
                    map.addPolyline(polyline);

                    if (i != 0) {
                        // start dot
                        LatLng startPoint = points.get(0);
                        map.addMarker(busStopMarker.position(startPoint));
                    }

                    if (i != polylines.size() - 1) {
                        // end dot
                        LatLng endPoint = points.get(points.size() - 1);
                        map.addMarker(busStopMarker.position(endPoint));
                    }

                    // build bounds for whole route
                    for (LatLng point : points) {
                        // Every point of every line goes into the bounds, not just the endpoints.
                        bounds.include(point);
                    }
                }

                // The route starts at the first line's first point and ends at the last line's
                // last point; each line needs at least one point.
                start = polylines.get(0).getPoints().get(0);
                List<LatLng> latLngs = polylines.get(polylines.size() - 1).getPoints();
                end = latLngs.get(latLngs.size() - 1);
            }
            else {
                // Only the first line is drawn; buildPolylines returns at most one in this mode.
                PolylineOptions polyline = polylines.get(0);
                points = polyline.getPoints();
                map.addPolyline(polyline);

                // build bounds for whole route
                for (LatLng point : points) {
                    bounds.include(point);
                }

                start = points.get(0);
                end = points.get(points.size() - 1);
            }

            // In both modes, start and end get titled pins, green and red.
            map.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_start))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_greenpin)).position(start));
            map.addMarker(new MarkerOptions().title(context.getString(R.string.marker_title_end))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_redpin)).position(end));

            // The camera fits the bounds into a box as wide as the screen and as tall as the
            // map_height_route_details dimension, with map_padding dp of padding converted to
            // pixels.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                    context.getResources().getDisplayMetrics().widthPixels,
                    (int) context.getResources().getDimension(R.dimen.map_height_route_details),
                    (int) DisplayUtils.dpToPx(context.getResources().getInteger(R.integer.map_padding), context)));
        }
    }

    @Override
    public void onStepDetails(Step step) {
        presenter.onStepTicketClick(step);
    }

    @Override
    public void onRouteChanged(Route route) {
        // Reached from the adapter footer's disruption alert; the presenter shows that route's
        // disruptions.
        presenter.showDisruptions(route);
    }

    @Override
    public void displayRoute(Route route) {
        binding.routeSummaryView.setRoute(route);
    }

    @Override
    public void onWalkingDirections(Step step) {
        presenter.openDirections(step);
    }

    @Override
    public void onClose() {
        // Reached from the footer's call-to-action button; the presenter opens ticket purchase.
        presenter.openTicketPurchase();
    }

    /**
     * This and the lifecycle methods below relay to the map view and need onViewCreated to have
     * set the binding.
     */
    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
    }
}
