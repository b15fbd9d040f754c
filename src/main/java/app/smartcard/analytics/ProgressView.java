/*
 * View contract that adds progress and error display hooks to BaseView.
 */
package app.smartcard.analytics;

import app.analytics.BaseView;

public interface ProgressView extends BaseView {
    void showProgress();

    void showError();
}
