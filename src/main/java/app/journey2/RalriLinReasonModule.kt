package app.journey2

import app.analytics.picker.AnalyticsPickerTracker
import app.analytics.picker.ScreenView
import alsano.AlsaNoStore
import ralrilin.RalriLinContract
import ralrilin.RalriLinPresenter
import app.ralrilin.di.RalriLinView
import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment

/**
 * Supplies this fragment's dependencies; its providers read the fragment, so it can only serve a
 * fragment that is attached to an activity.
 */
class RalriLinReasonModule(private val fragment: RalriLinReasonFragment) {

    /**
     * Each call returns a new store, so callers sharing state must reuse one instance.
     */
    fun provideViewState() = AlsaNoStore()

    // The hosting activity acts as the change-of-journey controller
    fun provideController() = fragment.activity as RalriLinView

    /**
     * Exposes the concrete presenter through its contract type, so consumers depend only on
     * RalriLinContract.
     */
    fun providePresenter(presenter: RalriLinPresenter): RalriLinContract = presenter

    fun provideAnalytics(analytics: AnalyticsPickerTracker): ScreenView = analytics
}
