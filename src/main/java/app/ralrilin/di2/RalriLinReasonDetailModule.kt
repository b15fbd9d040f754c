/*
 * Dagger module that supplies the reason detail screen's dependencies. It exposes the fragment's
 * hosting activity as RalriLinView and binds ReasonDetailPresenter to ReasonDetailView. It also
 * binds AnalyticsPickerTracker to ScreenView.
 */
package app.ralrilin.di2

import app.analytics.picker.AnalyticsPickerTracker
import app.analytics.picker.ScreenView
import app.ralrilin.di.RalriLinView
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter
import ralrilin.reason.ReasonDetailView
import dagger.Module
import dagger.Provides

@Module
class RalriLinReasonDetailModule(private val fragment: RalriLinReasonDetailFragment) {

    /**
     * Assumes the hosting activity implements RalriLinController; any other host fails with
     * a cast exception.
     */
    @Provides
    fun provideController(): RalriLinView = fragment.activity as RalriLinView

    /**
     * Consumers asking for ReasonDetailView receive the injected ReasonDetailPresenter.
     */
    @Provides
    fun providePresenter(
        presenter: ReasonDetailPresenter
    ): ReasonDetailView = presenter

    /**
     * Screen tracking requested as ScreenView is served by AnalyticsPickerTracker.
     */
    @Provides
    fun provideAnalytics(
        analytics: AnalyticsPickerTracker
    ): ScreenView = analytics
}
