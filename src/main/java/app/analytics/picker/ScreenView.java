/*
 * Callbacks a screen implements to switch between an error state and its content.
 */
package app.analytics.picker;

public interface ScreenView {
    void showError();

    void showContent();

}
