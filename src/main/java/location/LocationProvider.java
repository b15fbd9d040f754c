/*
 * Contract for reading location, checking availability and registering update listeners.
 */
package location;

import android.location.Location;

public interface LocationProvider {

    boolean isAvailable();

    Location getLocation();

    void removeListener(LocationUpdateListener listener);

    void addListener(LocationUpdateListener listener);

}
