/*
 * Dagger module that supplies a refund summary screen's dependencies around the given fragment. It
 * binds the concrete tracker and presenter to their interfaces.
 */
package app.refunds.di3

import android.content.Context
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryPresenter
import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView
import dagger.Module
import dagger.Provides
import wallet.usecase.UpdateTicketStateUseCase

@Module
class RefundSummaryModule(private val fragment: RefundSummaryFragment) {

    @Provides
    fun provideService(context: Context): UpdateTicketStateUseCase? {
        // Requires the injected context to be App; the use case is fetched from its Koin
        // container.
        return (context as App).sdkHandle.koin.get<UpdateTicketStateUseCase>()
    }

    @Provides
    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    @Provides
    fun providePresenter(presenter: RefundSummaryPresenter): RefundSummaryView = presenter

    /**
     * Requires the fragment to be attached to an activity that implements RefundParentView,
     * otherwise the cast throws.
     */
    @Provides
    fun provideParentController(): RefundParentView = fragment.activity as RefundParentView
}
