package app.refunds.di2

import android.content.Context
import app.di.factory.AnalyticsRefundTracker
import app.di.factory.RefundTracker
import app.refunds.confirmation.RefundConfirmationPresenter
import app.refunds.confirmation.RefundConfirmationPresenterImpl
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment
import wallet.usecase.GetTicketUseCase

internal class RefundConfirmationModule(private val fragment: RefundConfirmationFragment) {

    /**
     * Throws ClassCastException if the fragment is detached or its activity does not implement
     * RefundParentView.
     */
    fun getRefundsController(): RefundParentView = fragment.activity as RefundParentView

    internal fun providePresenter(presenter: RefundConfirmationPresenterImpl): RefundConfirmationPresenter = presenter

    fun provideAnalytics(analytics: AnalyticsRefundTracker): RefundTracker = analytics

    // Resolves the use case from the application's dependency container.
    fun getRefundService(context: Context): GetTicketUseCase =
        (context as App).sdkHandle.koin.get<GetTicketUseCase>()
}
