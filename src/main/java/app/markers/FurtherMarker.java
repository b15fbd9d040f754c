/*
 * Declares another marker interface with no members that also extends ExtendedMarker.
 */
package app.markers;

public interface FurtherMarker extends ExtendedMarker {
}
