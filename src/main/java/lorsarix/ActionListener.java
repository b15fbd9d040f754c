/*
 * Callback with one no-argument onAction method; nothing is returned to the caller.
 */
package lorsarix;

public interface ActionListener {
    void onAction();
}
