package app.auth;

import app.core.BaseView;

/**
 * Loading, error and content states a view must be able to show.
 */
public interface ViewContract extends BaseView {
    void showLoading();

    void hideLoading();

    void showError();

    void showContent();
}
