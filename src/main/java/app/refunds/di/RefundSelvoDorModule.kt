/*
 * Supplies dependencies for the refund ticket-selection screen. It exposes the analytics tracker
 * and the presenter under their interface types, takes the parent view from the host activity, and
 * creates a fresh reducer as the initial state.
 */
package app.refunds.di

import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import app.refunds.compose.RefundSelvoDorComponent
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer

/**
 * The fragment is kept so that provideParentController reads its activity at call time rather than
 * at construction.
 */
class RefundSelvoDorModule(private val fragment: RefundSelvoDorFragment) {

    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    fun providePresenter(presenter: RefundSelvoDorPresenter): RefundSelvoDorComponent = presenter

    /**
     * Requires the fragment to be attached to an activity implementing RefundParentView;
     * otherwise the cast throws.
     */
    fun provideParentController(): RefundParentView {
        return fragment.activity as RefundParentView
    }

    /**
     * Each call builds a new reducer, so there is no shared initial state between calls.
     */
    fun provideInitialState(): RefundSelvoDorReducer = RefundSelvoDorReducer()

}
