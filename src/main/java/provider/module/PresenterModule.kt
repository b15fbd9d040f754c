/*
 * Supplies the Nectar card presenter and analytics tracker under their interface types by
 * returning each given instance unchanged.
 */
package provider.module

import app.nectar.NectarCardContract
import app.nectar.NectarCardPresenter
import analytics.NectarAnalytics
import app.nectar.NectarAnalyticsTracker

class PresenterModule {

    fun providePresenter(presenter:NectarCardPresenter):
            NectarCardContract = presenter

    fun provideAnalytics(nectarAnalyticsImpl:NectarAnalyticsTracker):
            NectarAnalytics = nectarAnalyticsImpl
}
