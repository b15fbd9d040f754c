package app.feature.refunds

import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import alsano.RefundOptionsPresenter
import alsano.RefundOptionsState
import com.selridex.feature.refunds.parent.RefundsController
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView

/**
 * Supplies the refund options screen's dependencies from its fragment.
 */
class RefundOptionsModule(private val fragment: RefundOptionsFragment) {
    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    fun bindPresenter(presenter: RefundOptionsPresenter): RefundOptionsView = presenter

    fun provideController(): RefundsController {
        // Requires the host activity to implement RefundsController; a detached fragment or
        // another host fails here with a cast error.
        val activity = fragment.activity as RefundsController
        return activity
    }

    /**
     * Each call starts from a fresh default state, nothing carried over.
     */
    fun provideInitialState(): RefundOptionsState = RefundOptionsState()
}
