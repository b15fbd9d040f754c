/*
 * Declares a marker interface with no members that extends ExtendedMarker.
 */
package app.markers;

public interface DerivedMarker extends ExtendedMarker {
}
