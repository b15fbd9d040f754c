package provider.module

import app.nectar.NectarCardContract
import app.nectar.NectarCardPresenter
import app.nectar.analytics.NectarAnalytics
import app.nectar.analytics.NectarAnalyticsImpl

/**
 * Exposes the concrete presenter and analytics classes through their interfaces.
 */
class PresenterModule {

    fun providePresenter(presenter:NectarCardPresenter):
            NectarCardContract = presenter

    fun provideAnalytics(nectarAnalyticsImpl:NectarAnalyticsImpl):
            NectarAnalytics = nectarAnalyticsImpl
}
