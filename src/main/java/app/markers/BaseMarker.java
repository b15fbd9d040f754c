package app.markers;

/**
 * Marker with no members that sits directly under Marker2.
 */
public interface BaseMarker extends Marker2 {
}
