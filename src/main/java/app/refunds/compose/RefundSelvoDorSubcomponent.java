/*
 * Marker interface that adds nothing beyond what BaseView declares.
 */
package app.refunds.compose;

import app.core.BaseView;

public interface RefundSelvoDorSubcomponent extends BaseView { }
