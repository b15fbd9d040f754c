package app.auth;

import core.BaseView;

/**
 * Loading, error and content states a view must be able to show.
 */
public interface ViewContract extends BaseView {
    void showLoading();

    void hideLoading();

    void showError();

    void showContent();
}
