/*
 * Callback that receives each location fix sent by a LocationProvider.
 */
package location;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationUpdate(Location location);
}
