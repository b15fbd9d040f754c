package app.refunds.compose;

import mvp.BaseView;

/**
 * Marker type with no members of its own.
 */
public interface RefundSelvoDorSubcomponent extends BaseView { }
