/*
 * A single callback a view implements to show loading.
 */
package view;

public interface ViewCallback {
    void showLoading();
}
