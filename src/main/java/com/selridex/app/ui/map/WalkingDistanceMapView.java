/*
 * Wraps a Google MapView that shows bus-stop and train-station markers, a selected-position pin
 * and an optional walking-distance overlay. The overlay is a circle plus a label marker around the
 * map's my-location point. A host calls init, which runs MapView.onCreate, restores any saved
 * fields and requests the map; onMapReady then configures the map, builds the overlay options,
 * draws stored stops and re-shows the selected position. Setters store their values in fields
 * first, so calls made before the map is ready take effect later in onMapReady. Location updates
 * move the camera only while following is on. A user gesture turns following off and the
 * my-location button turns it back on. When the camera comes to rest with following off, the
 * visible centre is reported to the listener. saveState and restoreState keep the fields in a
 * nested Bundle.
 */
package com.selridex.app.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.southwesttrains.journeyplanner.R;

import com.google.maps.android.SphericalUtil;

import app.helpers.DisplayUtils;
import app.helpers.MapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom MapView with specific functionality for showing walking distance data.
 */
public class WalkingDistanceMapView extends MapView implements OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Stored as marker tags so onMarkerClick can pick the listener callback; the selected-position
     * pin's tag matches neither case, so clicks on it are only consumed.
     */
    private static final int BUS_STOP_MARKER_TAG = 1;
    private static final int TRAIN_STATION_MARKER_TAG = 2;
    private static final int CURRENT_LOCATION_MARKER_TAG = 3;

    /**
     * Outer key; all the other keys live inside the nested Bundle stored under this one.
     */
    private static final String KEY_MAP_VIEW_SAVE_STATE = "KEY_MAP_VIEW_SAVE_STATE";
    private static final String KEY_WALKING_DISTANCE_ENABLED = "KEY_WALKING_DISTANCE_ENABLED";
    private static final String KEY_WALKING_DISTANCE_RADIUS = "KEY_WALKING_DISTANCE_RADIUS";
    private static final String KEY_MY_LOCATION_ENABLED = "KEY_MY_LOCATION_ENABLED";
    private static final String KEY_IS_MY_LOCATION_BUTTON_VISIBLE = "KEY_IS_MY_LOCATION_BUTTON_VISIBLE";
    private static final String KEY_SHOULD_SHOW_RADIUS = "KEY_SHOULD_SHOW_RADIUS";
    private static final String KEY_BUS_STOPS = "KEY_BUS_STOPS";
    private static final String KEY_TRAIN_STATION = "KEY_TRAIN_STATION";
    private static final String KEY_FOLLOWING_ENABLED = "KEY_FOLLOWING_ENABLED";
    private static final String KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION";

    private WalkingDistanceListener listener;
    private GoogleMap map;

    /**
     * Holds only stop and station markers, so clearStopMarkers removes both kinds together but
     * leaves the overlay and the selected pin.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Kept whether or not the map is ready, so onMapReady can draw the stops later and saveState
     * can persist them.
     */
    private ArrayList<BusStopData> busStops = new ArrayList<>();
    private ArrayList<TrainStationData> trainStations = new ArrayList<>();
    private Circle radiusCircle;
    private Marker walkingMarker;
    private Marker selectedMarker;
    /**
     * Null until initOverlayOptions runs in onMapReady; moveCameraTo checks for null before
     * reading the circle radius.
     */
    private CircleOptions radiusCircleOptions;
    private MarkerOptions labelMarkerOptions;
    private boolean walkingDistanceEnabled = false;
    /**
     * In metres, as used by CircleOptions.radius and SphericalUtil.computeOffset.
     */
    private int radius;
    /**
     * When true, touches on the map stop parent views from intercepting the gesture.
     */
    private boolean interceptingEnabled = false;
    private boolean myLocationEnabled = false;
    private boolean myLocationButtonVisible = true;
    /**
     * Flipped by updateRadiusForZoom so the overlay hides when zoomed out.
     */
    private boolean shouldShowRadius = true;
    /**
     * Last location update, or the visible centre after a user-driven move; recenter returns the
     * camera here.
     */
    private LatLng userLatLng;
    /**
     * While true, location updates move the camera; gestures clear it and the my-location button
     * sets it.
     */
    private boolean followingEnabled = true;
    /**
     * Cleared when init gets saved state, so setupGoogleMap skips the initial country-wide view on
     * restore.
     */
    private boolean firstLaunch = true;
    /**
     * Set on every camera-move callback and cleared on idle; while true, onLocationUpdate leaves
     * the camera alone so it does not fight an ongoing move.
     */
    private boolean cameraMoving = false;
    private boolean initializing = false;
    /**
     * True until the first onCameraIdle, so only location updates before that zoom to 12; later
     * ones keep the current zoom.
     */
    private boolean zoomOnIdle = true;
    /**
     * Last camera bearing, used to keep the label marker on the part of the circle toward the top
     * of the screen.
     */
    private float bearing = 0;

    /**
     * Cached so setupGoogleMap can apply padding that was set before the map existed.
     */
    private int paddingBottom = 0;
    private int paddingRight = 0;
    private int paddingLeft = 0;
    private int paddingTop = 0;

    /**
     * Survives saveState and is re-shown as a pin in onMapReady.
     */
    private LatLng selectedPosition;

    public WalkingDistanceMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkingDistanceMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isMapReady() {
        return map != null;
    }

    public boolean isInitializing() {
        return initializing;
    }

    /**
     * Adds stop markers to the map view.
     */
    private void addStopMarkers() {
        // Both loops use map directly; every caller checks isMapReady first.
        for (BusStopData busStopData : busStops) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_busstop_pin_circle))
                    .position(busStopData.getLatLng())
                    .title(busStopData.getAttributes().getName()));

            marker.setTag(BUS_STOP_MARKER_TAG);
            markers.add(marker);
        }

        for (TrainStationData station : trainStations) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_train_pin_circle))
                    .position(station.getLatLng())
                    .title(station.getAttributes().getName()));

            marker.setTag(TRAIN_STATION_MARKER_TAG);
            markers.add(marker);
        }
    }

    /**
     * Crosses a zoom threshold of 11: zooming from 12 to 10.5 flips shouldShowRadius to false and
     * removes the overlay, while moves that stay on one side of 11 do no overlay work.
     */
    private void updateRadiusForZoom() {
        float zoomLevel = map.getCameraPosition().zoom;
        boolean shouldShowZoom = zoomLevel > 11.0f;
        if (shouldShowRadius != shouldShowZoom) {
            shouldShowRadius = shouldShowZoom;
            updateWalkingDistanceOverlay(false);
        }
    }

    /**
     * Gets the walking distance label for current walking distance radius.
     *
     * @return walking distance label
     */
    private String getWalkingDistanceLabel() {
        String labelText;
        // Only the exact radii 420, 840 and 1280 pick the 5, 10 and 15 minute strings; any other
        // value falls back to the 5 minute label.
        switch (radius) {
            case 420:
                labelText = getContext().getString(R.string.walking_distance_5_min);
                break;
            case 840:
                labelText = getContext().getString(R.string.walking_distance_10_min);
                break;
            case 1280:
                labelText = getContext().getString(R.string.walking_distance_15_min);
                break;
            default:
                labelText = getContext().getString(R.string.walking_distance_5_min);
                break;
        }
        return labelText;
    }

    /**
     * Moves camera to target location with or without animation.
     *
     * @param latLng    the target location
     * @param animate   whether camera should be animated or not
     * @param zoomLevel the optional zoom level, -1 keeps the current zoom
     */
    private void moveCameraTo(LatLng latLng, boolean animate, int zoomLevel) {
        if (isMapReady()) {
            CameraUpdate cameraUpdate;
            // When a zoom is requested and circle options exist, the passed zoomLevel is ignored
            // and a zoom is computed to fit the circle's diameter across the map width. For
            // example, the 12 from onLocationUpdate is replaced this way. The fixed-zoom branch
            // below runs only before the options exist, as with the zoom of 5 in setupGoogleMap.
            if (zoomLevel != -1 && radiusCircleOptions != null) {
                double radius = radiusCircleOptions.getRadius();
                // The map's zoom scale is in dp (the world is 256 dp wide at zoom 0).
                int mapWidth = (int) DisplayUtils.pxToDp(getWidth(), getContext());
                double zoom = MapUtils.computeZoomLevel(radius * 2, mapWidth, latLng.latitude);
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, (float) zoom);
            } else if (zoomLevel == -1) {
                cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            } else {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            }

            if (animate) {
                map.animateCamera(cameraUpdate);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    private void removeSelectedMarker() {
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    /**
     * Removes each marker from the map and then empties the list, so a following addStopMarkers
     * does not track stale markers.
     */
    private void clearStopMarkers() {
        if (!markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * Setting the class loader lets the stop and station parcelables be unmarshalled. The radius
     * read here is overwritten by the radius argument in init straight afterwards.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(KEY_MAP_VIEW_SAVE_STATE)) {
            Bundle mapState = savedInstanceState.getBundle(KEY_MAP_VIEW_SAVE_STATE);
            mapState.setClassLoader(getClass().getClassLoader());
            walkingDistanceEnabled = mapState.getBoolean(KEY_WALKING_DISTANCE_ENABLED, false);
            radius = mapState.getInt(KEY_WALKING_DISTANCE_RADIUS, 1280);
            myLocationEnabled = mapState.getBoolean(KEY_MY_LOCATION_ENABLED, false);
            myLocationButtonVisible = mapState.getBoolean(KEY_IS_MY_LOCATION_BUTTON_VISIBLE, true);
            shouldShowRadius = mapState.getBoolean(KEY_SHOULD_SHOW_RADIUS, true);
            followingEnabled = mapState.getBoolean(KEY_FOLLOWING_ENABLED, true);
            if (mapState.containsKey(KEY_BUS_STOPS)) {
                // saveState omits empty lists, so when a key is absent the initial empty lists are
                // kept.
                busStops = mapState.getParcelableArrayList(KEY_BUS_STOPS);
            }
            if (mapState.containsKey(KEY_TRAIN_STATION)) {
                trainStations = mapState.getParcelableArrayList(KEY_TRAIN_STATION);
            }

            if (mapState.containsKey(KEY_SELECTED_POSITION)) {
                selectedPosition = mapState.getParcelable(KEY_SELECTED_POSITION);
            }
        }
    }

    /**
     * Shows marker at position on the map.
     *
     * @param position to add marker to
     */
    private void showSelectedPosition(LatLng position) {
        // Null when nothing was selected, e.g. onMapReady with no saved position.
        if (position == null) {
            return;
        }
        // Keeps at most one selected pin on the map.
        removeSelectedMarker();
        selectedPosition = position;

        Marker marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_selected_position_pin))
                .position(position));
        marker.setTag(CURRENT_LOCATION_MARKER_TAG);

        selectedMarker = marker;
    }

    /**
     * Uses the public setters so markers get drawn; each setter clears and redraws both kinds, so
     * every stop ends up on the map once.
     */
    private void addAllStops() {
        if (!busStops.isEmpty()) {
            setBusStops(busStops);
        }

        if (!trainStations.isEmpty()) {
            setTrainStations(trainStations);
        }
    }

    private void setFollowingEnabled(boolean followingEnabled) {
        this.followingEnabled = followingEnabled;
        if (listener != null) {
            listener.onFollowingChanged(followingEnabled);
        }
    }

    /**
     * The map is assigned first because recenter and moveCameraTo check isMapReady. With no user
     * position, a fresh launch shows the UK centre at zoom 5, while a restored launch keeps the
     * map's default camera.
     */
    private void setupGoogleMap(GoogleMap googleMap) {
        this.map = googleMap;

        map.setIndoorEnabled(false);

        if (userLatLng != null) {
            recenter();
        } else if (firstLaunch) {
            moveCameraTo(MapUtils.UK_CENTER, false, 5);
        }

        // Applies padding cached by setMapPadding calls made before the map was ready.
        map.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        map.setMinZoomPreference(5f);
        map.setMyLocationEnabled(myLocationEnabled);
        map.getUiSettings().setMyLocationButtonEnabled(myLocationButtonVisible);
        map.setOnMyLocationButtonClickListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnCameraMoveListener(this);
        map.setOnCameraIdleListener(this);

        MapUtils.applyMapStyle(getContext(), map);

        // Ends the window, started in init, during which isInitializing returns true.
        initializing = false;
    }

    /**
     * With forceRemove, the existing circle and label are dropped so they are rebuilt from freshly
     * built options. The overlay is centred on the map's my-location point, not userLatLng, and
     * nothing is drawn while that point is unknown.
     */
    private void updateWalkingDistanceOverlay(boolean forceRemove) {
        if (forceRemove) {
            if (radiusCircle != null) {
                radiusCircle.remove();
            }
            radiusCircle = null;
            if (walkingMarker != null) {
                walkingMarker.remove();
            }
            walkingMarker = null;
        }

        if (isMapReady()) {
            if (walkingDistanceEnabled && shouldShowRadius) {

                if (map.getMyLocation() == null) {
                    return;
                }

                LatLng latLng = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());

                if (radiusCircle == null) {
                    radiusCircle = map.addCircle(radiusCircleOptions.center(latLng));
                } else {
                    radiusCircle.setCenter(latLng);
                }

                // Places the label on the circle edge radius metres away in the camera's bearing.
                // Bearing 0 puts it due north, straight up on screen; bearing 90 puts it east,
                // which is also up on the rotated map.
                LatLng markerLatLng = SphericalUtil.computeOffset(latLng, radius, bearing);
                if (walkingMarker == null) {
                    walkingMarker = map.addMarker(labelMarkerOptions
                            .position(markerLatLng));
                } else {
                    walkingMarker.setPosition(markerLatLng);
                }
            } else {
                if (radiusCircle != null) {
                    radiusCircle.remove();
                    radiusCircle = null;
                }
                if (walkingMarker != null) {
                    walkingMarker.remove();
                    walkingMarker = null;
                }
            }
        }
    }

    /**
     * The existing circle and label keep their old radius and icon, so the label bitmap and circle
     * options are rebuilt from the current radius, then the overlay is forced to be recreated.
     */
    private void initOverlayOptions() {
        String labelText = getWalkingDistanceLabel();
        IconGenerator iconFactory = new IconGenerator(getContext());
        View bubbleView = View.inflate(getContext(), R.layout.view_map_bubble, null);
        iconFactory.setContentView(bubbleView);
        iconFactory.setBackground(null);
        Bitmap iconBitmap = iconFactory.makeIcon(labelText);
        labelMarkerOptions = new MarkerOptions()
                .anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
        radiusCircleOptions = new CircleOptions()
                .radius(radius)
                .strokeWidth(getResources().getDimension(R.dimen.map_radius_stroke))
                .strokeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        updateWalkingDistanceOverlay(true);
    }

    /**
     * Moves the label only when the bearing changed, keeping it at the top of the screen as the
     * map rotates.
     */
    private void updateBearing() {
        if (isMapReady() && walkingDistanceEnabled) {
            float newBearing = map.getCameraPosition().bearing;
            if (newBearing != bearing) {
                if (walkingMarker != null && map.getMyLocation() != null) {
                    LatLng prevMyLocation = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());

                    LatLng newLocation = SphericalUtil.computeOffset(prevMyLocation, radius, newBearing);
                    walkingMarker.setPosition(newLocation);
                }
                bearing = newBearing;
            }
        }
    }

    /**
     * A zoom of -1 makes moveCameraTo keep the current zoom.
     */
    public void recenter() {
        if (userLatLng != null) {
            boolean animate = true;
            int zoomLevel = -1; // save current zoom level
            moveCameraTo(userLatLng, animate, zoomLevel);
        }
    }

    /**
     * The references are nulled because map.clear removed their objects; the overlay and pin are
     * then re-added rather than updated.
     */
    public void clearMap() {
        if (isMapReady()) {
            map.clear();
        }
        walkingMarker = null;
        radiusCircle = null;
        selectedMarker = null;
    }

    /**
     * Calls MapView.onCreate, then restores saved fields. The radius argument overrides any
     * restored radius. The map becomes usable only later, in onMapReady.
     */
    public void init(Bundle savedInstanceState, int radius, WalkingDistanceListener listener) {
        onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
            firstLaunch = false;
        }

        this.radius = radius;
        this.listener = listener;

        initializing = true;

        getMapAsync(this);
    }

    /**
     * Empty lists and a null position are left out, matching restoreState's containsKey checks;
     * afterwards MapView's own state is written to the same Bundle.
     */
    public void saveState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle mapState = new Bundle();
            mapState.setClassLoader(getClass().getClassLoader());
            mapState.putBoolean(KEY_WALKING_DISTANCE_ENABLED, walkingDistanceEnabled);
            mapState.putBoolean(KEY_MY_LOCATION_ENABLED, myLocationEnabled);
            mapState.putBoolean(KEY_IS_MY_LOCATION_BUTTON_VISIBLE, myLocationButtonVisible);
            mapState.putBoolean(KEY_SHOULD_SHOW_RADIUS, shouldShowRadius);
            mapState.putBoolean(KEY_FOLLOWING_ENABLED, followingEnabled);
            mapState.putInt(KEY_WALKING_DISTANCE_RADIUS, radius);
            if (!busStops.isEmpty()) {
                mapState.putParcelableArrayList(KEY_BUS_STOPS, busStops);
            }
            if (!trainStations.isEmpty()) {
                mapState.putParcelableArrayList(KEY_TRAIN_STATION, trainStations);
            }
            if (selectedPosition != null) {
                mapState.putParcelable(KEY_SELECTED_POSITION, selectedPosition);
            }

            savedInstanceState.putBundle(KEY_MAP_VIEW_SAVE_STATE, mapState);
            try {
                onSaveInstanceState(savedInstanceState);
            } catch (NullPointerException e) {
                // ignored
            }
        }
    }

    /**
     * Values are cached even when the map is ready, so a later setupGoogleMap applies the same
     * padding.
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        if (isMapReady()) {
            map.setPadding(left, top, right, bottom);
        }
        this.paddingBottom = bottom;
        this.paddingRight = right;
        this.paddingLeft = left;
        this.paddingTop = top;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures stop following; camera moves started by moveCameraTo have other
        // reasons and leave it on.
        if (reason == REASON_GESTURE) {
            setFollowingEnabled(false);
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        setFollowingEnabled(true);
        // Returning false lets the map run its default centring on the my-location point.
        return false;
    }

    public void onLocationChanged(Location location, boolean animate) {
        onLocationUpdate(location.getLatitude(), location.getLongitude(), animate);
    }

    /**
     * The camera targets the new position before it is stored in userLatLng. With animateMarker
     * the selected pin is moved to the user, otherwise only the overlay is re-centred.
     */
    public void onLocationUpdate(double latitude, double longitude, boolean animateMarker) {
        LatLng userLatLng = new LatLng(latitude, longitude);

        if (isMapReady() && followingEnabled && !cameraMoving) {
            // For example, the first update before any camera idle passes 12, which becomes a
            // circle-fitting zoom once the overlay options exist; later updates pass -1 and keep
            // the zoom.
            int zoomLevel = zoomOnIdle ? 12 : -1;
            moveCameraTo(userLatLng, true, zoomLevel);
        }

        this.userLatLng = userLatLng; // keep the last user latlng for centering
        if (animateMarker) {
            showSelectedPosition(userLatLng);
        } else {
            updateWalkingDistanceOverlay(false);
        }
    }

    public void setInterceptingEnabled(boolean enabled) {
        interceptingEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (isMapReady()) {
            map.setMyLocationEnabled(enabled);
        }
    }

    public void setMyLocationButtonVisibility(boolean enabled) {
        if (enabled != myLocationButtonVisible) {
            myLocationButtonVisible = enabled;
            if (isMapReady()) {
                map.getUiSettings().setMyLocationButtonEnabled(myLocationButtonVisible);
            }
        }
    }

    public void setWalkingDistanceEnabled(boolean enabled) {
        walkingDistanceEnabled = enabled;
        updateWalkingDistanceOverlay(false);
    }

    public void setWalkingDistanceRadius(int radius) {
        this.radius = radius;
        if (isMapReady()) {
            initOverlayOptions();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setupGoogleMap(googleMap);
        initOverlayOptions();
        addAllStops();
        showSelectedPosition(selectedPosition);
    }

    @Override
    public void onCameraMove() {
        // Sets cameraMoving before the bearing and zoom checks so concurrent location updates skip
        // camera moves.
        cameraMoving = true;
        updateBearing();
        updateRadiusForZoom();
    }

    @Override
    public void onCameraIdle() {
        cameraMoving = false;

        // update user location when we move the map ourselves
        if (!followingEnabled && isMapReady() && listener != null) {
            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
            LatLng center = bounds.getCenter();
            userLatLng = center; // update last user position

            listener.onMapCentered(userLatLng);

            updateWalkingDistanceOverlay(false);
        }

        if (zoomOnIdle) {
            zoomOnIdle = false;
        }
    }

    /**
     * With intercepting enabled, ACTION_DOWN asks parents such as a scroll view not to take the
     * gesture, so panning reaches the map; ACTION_UP releases that request.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (interceptingEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (interceptingEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (listener != null) {
            if (marker.getTag() instanceof Integer) {
                int tag = (Integer) marker.getTag();

                switch (tag) {
                    case BUS_STOP_MARKER_TAG:
                        listener.onBusStopClicked(marker.getTitle(), marker.getPosition());
                        break;
                    case TRAIN_STATION_MARKER_TAG:
                        listener.onTrainStationClicked(marker.getTitle(), marker.getPosition());
                        break;
                }
            }
        }
        // Always true, which consumes the click so the map does not show an info window or move
        // the camera.
        return true;
    }

    /**
     * Copies the input. When the map is ready, markers of both kinds are redrawn; otherwise they
     * are drawn in onMapReady.
     */
    public void setBusStops(List<BusStopData> stopVMs) {
        busStops = new ArrayList<>(stopVMs);

        if (isMapReady()) {
            clearStopMarkers();
            addStopMarkers();
        }
    }

    public void setTrainStations(List<TrainStationData> stationVMs) {
        trainStations = new ArrayList<>(stationVMs);

        if (isMapReady()) {
            clearStopMarkers();
            addStopMarkers();
        }
    }

    /**
     * Callbacks to the host; every call site checks that listener is non-null first.
     */
    public interface WalkingDistanceListener {
        void onTrainStationClicked(String title, LatLng latLng);

        void onBusStopClicked(String title, LatLng latLng);

        void onFollowingChanged(boolean followingEnabled);

        void onMapCentered(LatLng position);
    }
}
