/*
 * Map helpers. They build marker icons from a drawable set behind a blank square view, load a map
 * style from a raw resource, compute a zoom level that fits a distance across a map width, and
 * create directions intents from two coordinates and a travel mode. All methods are static and
 * keep no state. buildWalkingIntent delegates to buildDirectionsIntent.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.ui.IconGenerator;
import com.southwesttrains.journeyplanner.R;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class MapUtils {

    /**
     * Latitude and longitude roughly at the middle of the UK.
     */
    public static final LatLng UK_CENTER = new LatLng(55.3781, -3.4360);

    /**
     * The resource drawable becomes the generator's background, and an empty view sized
     * placeHolderSize by placeHolderSize pixels is its content, so the icon gets a fixed square
     * content area.
     */
    public static BitmapDescriptor createResourceMarkerIcon(Context context, int resId, int placeHolderSize) {
        // give the generator some context
        IconGenerator markerIconGenerator = new IconGenerator(context);
        // use the resource icon as background
        markerIconGenerator.setBackground(ContextCompat.getDrawable(context, resId));
        // setup view parameters
        View view = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(placeHolderSize, placeHolderSize);
        view.setLayoutParams(layoutParams);
        // set the content view
        markerIconGenerator.setContentView(view);
        return BitmapDescriptorFactory.fromBitmap(markerIconGenerator.makeIcon());
    }

    /**
     * Works the same way as createResourceMarkerIcon, but takes a drawable that is already loaded
     * instead of a resource id.
     */
    public static BitmapDescriptor createDrawableMarkerIcon(Context context, Drawable drawable, int placeHolderSize) {
        // give the generator some context
        IconGenerator markerIconGenerator = new IconGenerator(context);
        // use the drawable as background
        markerIconGenerator.setBackground(drawable);
        // setup view parameters
        View view = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(placeHolderSize, placeHolderSize);
        view.setLayoutParams(layoutParams);
        // set the content view
        markerIconGenerator.setContentView(view);
        return BitmapDescriptorFactory.fromBitmap(markerIconGenerator.makeIcon());
    }

    public static void applyMapStyle(Context context, GoogleMap googleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, com.southwesttrains.journeyplanner.R.raw.style_bus_map));

        } catch (Resources.NotFoundException e) {
            // A missing style resource is only logged; setMapStyle is never reached, so the map
            // keeps its current style.
            e.printStackTrace();
        }
    }

    /**
     * Each constant's name, lower-cased, becomes the mode parameter of the directions URL; for
     * example, WALKING becomes walking.
     */
    public enum TravelMode {
        DRIVING,
        WALKING,
        BICYCLING,
        TRANSIT
    }

    /**
     * Computes the zoom level at which the given distance fits into the given map width.
     */
    public static double computeZoomLevel(double meters, double mapWidth, double latitude) {
        double equatorLength = 40075004;
        double widthInPixels = mapWidth;
        // At zoom z a 256 px tile spans equatorLength·cos(lat)/2^z metres, so fitting meters into
        // mapWidth pixels needs 2^z = mapWidth·equator·cos(lat)/(256·meters). This value is
        // therefore 2^z. For 1000 m across 1080 px at the equator it is about 169066.
        double metersPerPixel = widthInPixels * equatorLength * Math.cos(latitude * Math.PI / 180) / (256 * meters) ;
        // Takes log base 2 through natural logs: log2(169066) ≈ 17.37.
        double zoomLevel = Math.log(metersPerPixel ) / Math.log(2.0) ;
        // Multiplying by 0.995 lowers the zoom a little, so 17.37 becomes about 17.28 and the
        // distance gets a small margin.
        zoomLevel *= 0.995f; // zoom out slightly
        return zoomLevel;
    }

    /**
     * Build an intent to launch a map showing directions between an origin and a destination specified by latitude and longitude
     */
    public static Intent buildDirectionsIntent(double startLat,
                                               double startLon,
                                               double endLat,
                                               double endLon,
                                               TravelMode mode) {
        // Coordinates are joined using Java's default double-to-string form, and Locale.ROOT keeps
        // the lower-cased mode name the same on every device language. ACTION_VIEW lets whichever
        // app handles the URL open it.
        return new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?" +
                        "saddr=" + startLat + "," + startLon +
                        "&daddr=" + endLat + "," + endLon +
                        "&mode=" + mode.name().toLowerCase(Locale.ROOT)));
    }

    public static Intent buildWalkingIntent(double startLat,
                                            double startLon,
                                            double endLat,
                                            double endLon) {
        return buildDirectionsIntent(startLat, startLon, endLat, endLon, TravelMode.WALKING);
    }


}
