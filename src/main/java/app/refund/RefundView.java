/*
 * Extends BaseView with one call that displays a given error text.
 */
package app.refund;

import app.styleable.BaseView;

public interface RefundView extends BaseView {

    void showError(String errorText);
}
