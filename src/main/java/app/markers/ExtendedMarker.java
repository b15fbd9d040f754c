package app.markers;

/**
 * Marker with no members, reached through BaseMarker from Marker.
 */
public interface ExtendedMarker extends BaseMarker {
}
