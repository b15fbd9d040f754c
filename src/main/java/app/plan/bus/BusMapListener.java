/*
 * Receives the name and LatLng of a selected map pin from either pager page.
 */
package app.plan.bus;

import com.google.android.gms.maps.model.LatLng;

public interface BusMapListener {

    void onMapPinSelected(String name, LatLng location);
}
