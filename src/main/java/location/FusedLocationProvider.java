/*
 * Supplies device locations to registered LocationUpdateListeners through the Google Play services
 * fused location API. Adding a listener connects the GoogleApiClient if needed. Once connected,
 * onConnected requests updates with the injected LocationRequest and delivers the last known fix
 * at once. onLocationChanged sends each fix to a snapshot of the listener list. Removing the last
 * listener, or receiving a fix while none is registered, removes the update request and
 * disconnects.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.log.Logger2;

public class FusedLocationProvider implements LocationProvider, LocationListener, ConnectionCallbacks,
                                              OnConnectionFailedListener {

    /**
     * Single calls on this list are synchronized, and onLocationChanged holds its lock for the
     * whole dispatch.
     */
    private final List<LocationUpdateListener> listeners = Collections.synchronizedList(
            new ArrayList<LocationUpdateListener>());

    private LocationRequest request;
    private LocationManager  locationManager;

    private GoogleApiClient apiClient;

    public FusedLocationProvider(final Context context, final LocationRequest request) {
        this.request = request;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // The client is built but not connected here; connection starts only when addListener
        // runs.
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void stopUpdates() {
        // Has no effect unless the client is connected, so repeated calls or calls before any
        // connect change nothing.
        if(apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
    }

    @Override public boolean isAvailable() {
        boolean gpsAvailable = false;
        boolean networkAvailable = false;
        // Each provider is checked on its own, so an IllegalArgumentException for one leaves only
        // that flag false; with GPS missing but network enabled the result is still true.
        try {
            gpsAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (IllegalArgumentException e) {}
        try {
            networkAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (IllegalArgumentException e) {}
        return gpsAvailable || networkAvailable;
    }

    @Override public void removeListener(LocationUpdateListener listener) {
        // A null listener is not removed, but the empty-list check below still runs.
        if (listener != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
        // Updates stop as soon as no listeners remain, even if this call removed nothing.
        if(listeners.isEmpty()) {
            stopUpdates();
        }
    }

    @Override public void addListener(LocationUpdateListener listener) {
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Connecting is skipped while the client is connected or connecting, so several listeners
        // added in a row trigger a single connection and share one update request.
        if (!apiClient.isConnected() && !apiClient.isConnecting()) {
            apiClient.connect();
        }
    }

    @Override
    public void onConnected(final Bundle bundle) {
        FusedLocationProviderApi api = LocationServices.FusedLocationApi;

        // Updates are requested before the cached fix is read, so listeners get an immediate
        // location when one exists and regular updates after it.
        api.requestLocationUpdates(apiClient, request, this);
        Location lastLoc = api.getLastLocation(apiClient);
        if(lastLoc != null) {
            // The cached fix goes through the same dispatch as live updates, including the
            // stop-when-empty check.
            onLocationChanged(lastLoc);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        synchronized(listeners) {
            // If every listener was removed while the client was still connecting, removeListener
            // could not stop anything, so the first fix that arrives stops the updates here.
            if(listeners.isEmpty()) {
                Logger2.info("Receiving locations but there is no listener bound");
                stopUpdates();
            } else {
                // Iterates over a copy, so a listener can add or remove listeners inside
                // onLocationUpdate without disturbing this loop.
                Iterator<LocationUpdateListener> iterator =
                        new ArrayList<LocationUpdateListener>(listeners).iterator();
                while(iterator.hasNext()) {
                    LocationUpdateListener listener = iterator.next();
                    if(listener != null) {
                        listener.onLocationUpdate(location);
                    } else {
                       // Null entries, which addListener can insert, are removed from the live
                       // list while the loop continues over the copy.
                       listeners.remove(listener);
                    }
                }
            }
        }
    }

    @Override
    public Location getLocation() {
        // Neither adds a listener nor connects the client; it returns only what the fused API has
        // as its last location.
        return LocationServices.FusedLocationApi.getLastLocation(apiClient);
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // The failure is only logged: listeners stay registered, and the next addListener call
        // tries to connect again.
        Logger2.info("Location connection failed: " + connectionResult);
    }

    @Override
    public void onConnectionSuspended(final int i) {
        Logger2.info("Location suspended: " + i);
    }
}
