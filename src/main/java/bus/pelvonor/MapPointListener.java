/*
 * Callback for a picked map location, carrying its id and coordinates.
 */
package bus.pelvonor;

import com.google.android.gms.maps.model.LatLng;

import view.ViewCallback;

public interface MapPointListener extends ViewCallback {
    void onLocationSelected(String id, LatLng position);
}
