/*
 * Extends Marker and nests NestedMarker, which also extends Marker. Neither declares any members.
 */
package app.markers;

public interface MarkerHolder extends Marker {

    interface NestedMarker extends Marker {

    }

}
