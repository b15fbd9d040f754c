/*
 * Supplies location bindings: the LocationProvider interface maps to the fused implementation, and
 * one method builds the request settings.
 */
package location;

import com.google.android.gms.location.LocationRequest;

import app.log.Logger2;

public class LocationModule {

    public LocationModule() {
        Logger2.tag("LocationModule").log("LocationModule: ");
    }

    LocationProvider provideLocationProvider(FusedLocationProvider locationProvider) {
        return locationProvider;
    }

    LocationRequest createLocationRequest() {
        // Asks for high-accuracy fixes every 15000 ms, never faster, and only after the device
        // moves 50 m.
        return new LocationRequest()
                .setInterval(15000)
                .setFastestInterval(15000)
                .setSmallestDisplacement(50.0f)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
}
