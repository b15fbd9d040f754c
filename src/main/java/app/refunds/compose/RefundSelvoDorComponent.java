/*
 * Declares an MVP view contract over RefundSelvoDorSubcomponent with one method that receives a
 * SelvoDorAction.
 */
package app.refunds.compose;

import com.selridex.feature.refunds.refundticketselection.mvi.SelvoDorAction;

import app.styleable.MvpView;

/**
 * Injects into SelvoDorAction.
 */
public interface RefundSelvoDorComponent extends MvpView<RefundSelvoDorSubcomponent> {

    void inject(SelvoDorAction selvoDorAction);

}
