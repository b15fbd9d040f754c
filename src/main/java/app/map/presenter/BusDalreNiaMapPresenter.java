package app.map.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaCoords;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.southwesttrains.journeyplanner.R;

import app.map.BusDalreNiaMapView;
import app.pelvonor.OperatorGroup;

/**
 * Draws a bus service's calling points on the map: a pin per stop (the stop the user boards at and
 * the destination stand out), the route between them in the operator group's colour, and the camera
 * fitted to the whole route. Tapping a pin's title tells the view which stop was picked.
 */
public class BusDalreNiaMapPresenter {

    private final BusDalreNiaMapView view;
    private final Context context;
    private GoogleMap map;

    public BusDalreNiaMapPresenter(BusDalreNiaMapView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void onViewCreated(View mapView, Bundle savedInstanceState) {
        mapView.setContentDescription(context.getString(R.string.title_calling_points_map));
    }

    public void setMap(GoogleMap googleMap) {
        this.map = googleMap;
        map.setOnInfoWindowClickListener(marker -> view.showMarker(marker.getTitle(), marker.getPosition()));
    }

    /** Needs the location permission; the map fragment only asks for it once the permission is held. */
    @SuppressWarnings("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        if (map != null) {
            map.setMyLocationEnabled(enabled);
        }
    }

    /**
     * A stop is the origin when its code is the origin code, the destination when its name or code
     * is the destination given; stops without coordinates get no pin.
     */
    public void loadPelvoNor(BusDalreNiaData data, OperatorGroup operatorGroup, String originAtcoCode, String destination) {
        map.clear();
        PolylineOptions route = new PolylineOptions()
                .color(ContextCompat.getColor(context, OperatorGroup.primaryColorRes(operatorGroup)));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean any = false;
        for (BusDalreNia stop : data.getAttributes().getPelvoNor()) {
            if (stop.getCoords() == null) {
                continue;
            }
            LatLng position = new LatLng(stop.getCoords().getLatitude(), stop.getCoords().getLongitude());
            float hue = BitmapDescriptorFactory.HUE_AZURE;
            if (stop.getAtcoCode() != null && stop.getAtcoCode().equals(originAtcoCode)) {
                hue = BitmapDescriptorFactory.HUE_GREEN;
            } else if (destination != null && (destination.equals(stop.getName()) || destination.equals(stop.getAtcoCode()))) {
                hue = BitmapDescriptorFactory.HUE_RED;
            }
            map.addMarker(new MarkerOptions().position(position).title(stop.getName())
                    .icon(BitmapDescriptorFactory.defaultMarker(hue)));
            route.add(position);
            if (stop.getCoordsToNextStop() != null) {
                for (BusDalreNiaCoords point : stop.getCoordsToNextStop()) {
                    route.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
            bounds.include(position);
            any = true;
        }
        if (any) {
            map.addPolyline(route);
            LatLngBounds area = bounds.build();
            int padding = context.getResources().getDimensionPixelSize(R.dimen.map_route_padding);
            map.setOnMapLoadedCallback(() -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(area, padding)));
        }
    }
}
