/*
 * Extends MvpView parameterised with RefundView and adds one action to dismiss the screen.
 */
package app.refund;

import app.styleable.MvpView;

public interface RefundPresenter extends MvpView<RefundView> {
    void dismissScreen();
}
