package app.map.presenter;

import com.google.android.gms.maps.model.LatLng;

import api.Cancelable;

/**
 * Map data requests: stations and bus stops near a LatLng, plus notifications, all cancellable
 * through Cancelable.
 */
public interface MapView extends Cancelable {
	void showNearbyStations(LatLng latLng);

	void showNearbyBusStops(LatLng latLng);

	void showNotifications(String amount, String getNotificationTime);
}
