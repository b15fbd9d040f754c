package app.analytics.picker;

import core.BaseView;

/**
 * Screen contract with one error state and one content state.
 */
public interface ScreenView extends BaseView {
    void showError();

    void showContent();

}
