/*
 * Declares a single no-argument cancel operation that implementers must provide.
 */
package api;

public interface Cancelable {
    void cancel();
}
