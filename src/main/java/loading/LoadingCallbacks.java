/*
 * Pair of callbacks to show and hide a loading state.
 */
package loading;

public interface LoadingCallbacks {
    void showLoading();
    void hideLoading();
}
