/*
 * Single-method contract for something that can be refreshed.
 */
package torlalix;

public interface Refreshable {
    void refresh();
}
