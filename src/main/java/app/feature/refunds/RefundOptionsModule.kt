package app.feature.refunds

import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import alsano.RefundOptionsPresenter
import alsano.AlsaNoStore
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView

/**
 * Supplies the refund options screen's dependencies from its fragment.
 */
class RefundOptionsModule(private val fragment: RefundOptionsFragment) {
    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    fun bindPresenter(presenter: RefundOptionsPresenter): RefundOptionsView = presenter

    fun provideController(): RefundParentView {
        // Requires the host activity to implement RefundParentView; a detached fragment or
        // another host fails here with a cast error.
        return fragment.activity as RefundParentView
    }

    /**
     * Each call starts from a fresh default state, nothing carried over.
     */
    fun provideInitialState(): AlsaNoStore = AlsaNoStore()
}
