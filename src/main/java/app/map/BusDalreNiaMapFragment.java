/*
 * Map fragment that loads a bus route's calling points. newInstance stores the data, the operator
 * group's string and a destination name as arguments. onCreate injects dependencies and restores
 * those values, and onMapReady passes them to the presenter. Location tracking is turned on in
 * onResume and off in onPause, but only when the permission flow reports both location
 * permissions. Marker selections go to an optional listener.
 */
package app.map;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.selridex.app.App;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;

import app.busroute.tracking.BusRouteTracker;
import app.pelvonor.OperatorGroup;
import app.fragment.FragmentModule;
import app.map.presenter.BusDalreNiaMapPresenter;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.plan.bus.BusMapListener;
import app.wallet.pager.TitleProvider;
import location.LocationProvider;
import location.LocationUpdateListener;

public class BusDalreNiaMapFragment extends SupportMapFragment implements BusDalreNiaMapView,
        TitleProvider, LocationUpdateListener, PermissionCallbacks, OnMapReadyCallback {

    BusDalreNiaMapPresenter presenter;

    PermissionFlow permissionHandler;

    LocationProvider locationTracker;

    BusRouteTracker analyticsTracker;

    private BusDalreNiaData dalreNiaData;
    private OperatorGroup operatorGroup;
    private String locationDestination;

    private BusMapListener listener;

    public BusDalreNiaMapFragment() {
        super();
    }

    /**
     * operatorGroup must be non-null because only its string field is stored. onCreate rebuilds
     * the group from that string.
     */
    public static BusDalreNiaMapFragment newInstance(BusDalreNiaData busDalreNiaData,
                                                         OperatorGroup operatorGroup,
                                                         String destinationName) {

        BusDalreNiaMapFragment busDalreNiaMapFragment = new BusDalreNiaMapFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("bus_calling_point_data", busDalreNiaData);
        bundle.putString("bus_calling_point_operator_group", operatorGroup.operatorGroup);
        bundle.putString("location_destination", destinationName);

        busDalreNiaMapFragment.setArguments(bundle);

        return busDalreNiaMapFragment;
    }

    /**
     * Passing true without the permissions takes the else branch. That turns the my-location layer
     * off and unregisters this fragment just as passing false does.
     */
    public void setLocationEnabled(boolean locationEnabled) {
        if (locationEnabled && hasLocationPermission()) {
            requestLocation();
            presenter.setMyLocationEnabled(true);
        } else {
            presenter.setMyLocationEnabled(false);
            locationTracker.removeListener(this);
        }
    }

    /**
     * If the provider reports it is unavailable, nothing is registered and there is no retry.
     */
    private void requestLocation() {
        if (locationTracker.isAvailable()) {
            locationTracker.addListener(this);
        }
    }

    /**
     * The listener may be null or never set, and showMarker checks for that.
     */
    public void setListener(BusMapListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence getTitle() {
        return App.getInstance().getString(R.string.title_calling_points_map);
    }

    /**
     * The component binding fills the injected fields. setCallbacks must come after it because
     * permissionHandler is unset until then.
     */
    public void injectDependencies() {
        App.getInstance()
                .getAppComponent()
                .fragmentComponent(new FragmentModule(BusDalreNiaMapFragment.this))
                .bindView(BusDalreNiaMapFragment.this);

        permissionHandler.setCallbacks(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so every field that later callbacks use is already set.
        injectDependencies();
        super.onCreate(savedInstanceState);

        dalreNiaData = getArguments().getParcelable("bus_calling_point_data");
        // This turns the string saved by newInstance back into an OperatorGroup.
        operatorGroup = OperatorGroup.fromOperatorGroup(getArguments().getString("bus_calling_point_operator_group"));
        locationDestination = getArguments().getString("location_destination");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(view, savedInstanceState);
        getMapAsync(BusDalreNiaMapFragment.this);
        analyticsTracker.trackRouteOnMap();

        // The permission request is posted 500 ms after the view is created, and only when either
        // permission is missing.
        if (!hasLocationPermission()) {
            view.postDelayed(() -> askForPermission(), 500);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is handed to the presenter before loading starts.
        presenter.setMap(googleMap);
        // Needs dalreNiaData to be non-null, because its attributes supply the origin code.
        presenter.loadPelvoNor(dalreNiaData,
            operatorGroup,
            dalreNiaData.getAttributes().getOriginAtcoCode(),
            locationDestination);
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Location updates are not used here
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onPause, this keeps location listening to the time the fragment is
        // resumed.
        setLocationEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setLocationEnabled(false);
    }

    @Override
    public void showMarker(String title, LatLng location) {
        if (listener != null) {
            listener.onMapPinSelected(title, location);
        }
    }

    @Override
    public void onPermissionGranted() {
        // A grant mirrors the enable path of setLocationEnabled, with the layer turned on and then
        // listening if available.
        presenter.setMyLocationEnabled(true);
        requestLocation();
    }

    @Override
    public void onPermissionDenied() {
        // A denial only turns the layer off, with no listener change.
        presenter.setMyLocationEnabled(false);
    }

    private boolean hasLocationPermission() {
        // Both fine and coarse location must be granted for this to be true.
        return permissionHandler.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void askForPermission() {
        permissionHandler.requestLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the permission flow, whose callbacks were pointed at this
        // fragment in injectDependencies.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
