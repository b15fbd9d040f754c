/*
 * Dagger module for the refund-unavailable screen that binds two interfaces: a request for
 * RefundTracker receives the injected AnalyticsRefundTracker, and a request for RefundPresenter
 * receives the injected RefundsHelpPresenter.
 */
package app.di

import com.selridex.feature.refunds.refundunavailable.mvp.RefundUnavailableFragment
import dagger.Module
import dagger.Provides
import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import app.refund.RefundPresenter
import app.refund.RefundsHelpPresenter

@Module
class RefundUnavailableModule(private val fragment: RefundUnavailableFragment) {

    @Provides
    fun provideAnalytics(
        analytics: AnalyticsRefundTracker,
    ): RefundTracker {
        return analytics
    }

    @Provides
    fun providePresenter(
        presenter: RefundsHelpPresenter,
    ): RefundPresenter {
        return presenter
    }
}
