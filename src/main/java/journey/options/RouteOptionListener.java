/*
 * Single hook for recording that a route option was chosen.
 */
package journey.options;

public interface RouteOptionListener {
    void trackSelection();
}
