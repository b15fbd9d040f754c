package app.markers;

/**
 * Marker with no members that sits directly under Marker.
 */
public interface BaseMarker extends Marker {
}
