/*
 * Empty interface that LogEvent implements; it declares no methods.
 */
package app.logging;

public interface LogEventMarker {
}
