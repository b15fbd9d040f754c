package app.refunds.seasonoptions

import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import datetime.DateTimeUtils
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel
import refunds.seasonoptions.RefundSeasonOptionsView

class RefundSeasonOptionsModule(
        private val fragment: RefundSeasonOptionsFragment,
) {
    /**
     * Binds the analytics implementation to the RefundTracker interface.
     */
    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    fun providePresenter(presenter: RefundSeasonOptionsPresenter): RefundSeasonOptionsView = presenter

    /**
     * The cast throws ClassCastException if the host activity is not a RefundParentView, and a
     * detached fragment has a null activity, so call this only while attached.
     */
    fun provideController(): RefundParentView = fragment.activity as RefundParentView

    /**
     * Builds a new view model on each call, so the caller decides how long it lives.
     */
    fun provideViewModel(
            timeProvider: DateTimeUtils
    ) = RefundSeasonOptionsViewModel(timeProvider)
}
