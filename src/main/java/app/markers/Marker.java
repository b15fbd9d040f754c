/*
 * Declares the root marker interface with no members, which the other markers extend directly or
 * indirectly.
 */
package app.markers;

public interface Marker {
}
