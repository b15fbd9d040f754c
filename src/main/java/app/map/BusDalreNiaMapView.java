package app.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Displays bus pelvonor on map.
 */
public interface BusDalreNiaMapView {
    /**
     * Called when a calling point is shown on the map with its title and position.
     */
    void showMarker(String title, LatLng location);
}
