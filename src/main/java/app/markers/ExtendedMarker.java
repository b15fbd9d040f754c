package app.markers;

/**
 * Marker with no members, reached through BaseMarker from Marker2.
 */
public interface ExtendedMarker extends BaseMarker {
}
