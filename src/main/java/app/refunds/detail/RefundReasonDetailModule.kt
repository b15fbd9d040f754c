/*
 * Supplies the refund reason detail screen's dependencies from its fragment. The parent controller
 * comes from the hosting activity. The tracker and view are the passed-in objects, returned as
 * their interfaces, and each call creates a new ReasonDetailViewModel.
 */
package app.refunds.detail

import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import app.refund2.ReasonDetailViewModel
import app.refund2.RefundReasonDetailView
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter

class RefundReasonDetailModule(private val fragment: RefundReasonDetailFragment) {
    fun provideParentController(): RefundParentView {
        // This cast throws if the fragment is not attached or its activity does not implement
        // RefundParentView.
        return fragment.activity as RefundParentView
    }

    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker {
        return analytics
    }

    fun providePresenter(presenter: RefundReasonDetailPresenter): RefundReasonDetailView {
        return presenter
    }

    fun provideNavigator(): ReasonDetailViewModel {
        return ReasonDetailViewModel()
    }
}
