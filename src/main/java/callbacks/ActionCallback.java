/*
 * Single-method callback with no arguments and no result, fired through onAction.
 */
package callbacks;

public interface ActionCallback {
    void onAction();
}
