/*
 * Fetches nearby train stations, nearby bus stops and notifications through AppApi and passes each
 * result or error to a DashboardView. Each request kind keeps its own Disposable: starting a
 * request disposes the earlier one of the same kind, and cancel() disposes all three. Work runs on
 * the RxJava IO scheduler and results come back on the Android main thread, where private helpers
 * forward them to the view.
 */
package app.map.presenter;

import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.net.models.ExceptionsKt;
import com.google.android.gms.maps.model.LatLng;

import api.AppApi;

import io.reactivex.disposables.Disposable;

public class MapPresenter implements app.map.presenter.MapView {
	private app.dashboard.DashboardView view;
	private Disposable trainStationsDisposable;
	private AppApi api;
	private Disposable busStopsDisposable;
	private Disposable notificationsDisposable;

	public MapPresenter(final app.dashboard.DashboardView view, final AppApi api) {
		this.api = api;
		this.view = view;
	}

	@Override
	public void showNearbyStations(final LatLng latLng) {
		// Disposing the earlier request keeps only the newest location's reply, so a slow older
		// reply cannot overwrite newer stations.
		if (trainStationsDisposable != null) {
			trainStationsDisposable.dispose();
		}
		// Longitude is passed before latitude. The call runs on the IO scheduler, and both success
		// and failure callbacks arrive on the Android main thread.
		trainStationsDisposable = ExceptionsKt.failuresToException(api.getTrainStations(latLng.longitude, latLng.latitude))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onTrainStationsLoaded, view::onGetTrainStationsFailed);
	}

	@Override
	public void showNearbyBusStops(final LatLng latLng) {
		// Only the bus stop request is replaced; station and notification requests keep running.
		if (busStopsDisposable != null) {
			busStopsDisposable.dispose();
		}
		busStopsDisposable = ExceptionsKt.failuresToException(api.getBusStops(latLng.longitude, latLng.latitude))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onBusStopsLoaded, view::onGetBusStopsFailed);
	}

	@Override
	public void showNotifications(final String startTime, final String endTime) {
		if (notificationsDisposable != null) {
			notificationsDisposable.dispose();
		}
		// startTime and endTime go to the API as given, with no parsing or checks here.
		notificationsDisposable = ExceptionsKt.failuresToException(api.getNotifications(startTime, endTime))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onNotificationsLoaded, view::onLocationError);
	}


	/** Stops every request still running (nearby stations, bus stops, notifications). */
	@Override
	public void cancel() {
		// The fields are not cleared, so a later show call disposes an already-disposed handle,
		// which RxJava treats as a no-op.
		for (Disposable disposable : new Disposable[]{trainStationsDisposable, busStopsDisposable, notificationsDisposable}) {
			if (disposable != null) {
				disposable.dispose();
			}
		}
	}

	private void onBusStopsLoaded(final BusStopsResult busStopsResult) {
		view.onBusStopsLoaded(busStopsResult);
	}

	private void onNotificationsLoaded(final NotificationsResult notificationsResult) {
		view.onNotificationsLoaded(notificationsResult);
	}

	private void onTrainStationsLoaded(final TrainStationsResult trainStationsResult) {
		view.showTrainStations(trainStationsResult);
	}
}
