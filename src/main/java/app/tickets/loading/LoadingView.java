/*
 * Declares a loading-visibility switch plus close and retry callbacks for an implementing screen.
 */
package app.tickets.loading;

public interface LoadingView {
    void setLoadingVisible(boolean visible);

    void onClose();

    void onRetry();
}
