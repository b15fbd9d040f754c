/*
 * View contract for showing and hiding a loading state.
 */
package demopage.di;

public interface DemoPageView {
    void showLoading();
    void hideLoading();
}
