package app.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

/**
 * Decodes a route's encoded polyline (Google's encoded polyline format) into map points.
 */
public final class PolylineDecoder {

    private PolylineDecoder() {
    }

    public static List<LatLng> decode(String encoded) {
        return PolyUtil.decode(encoded);
    }
}
