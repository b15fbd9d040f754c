/*
 * Supplies the picker fragment's dependencies. An analytics tracker and a presenter are exposed
 * under narrower interfaces, the host activity serves as the controller, and a reducer is built
 * from resource and flavour providers.
 */
package app.lorrimex

import app.analytics.picker.AnalyticsPickerTracker
import app.analytics.picker.ScreenView
import app.ralrilin.di.RalriLinView
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.pellalia.PellaLiaPickerView
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerFragment
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPresenter
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaReducer

class PellaLiaPickerModule(private val fragment: PellaLiaPickerFragment) {

    /**
     * This is only an upcast: the tracker instance itself is returned.
     */
    fun provideAnalytics(analytics: AnalyticsPickerTracker): ScreenView = analytics

    fun provideController(): RalriLinView {
        // Throws ClassCastException if the host activity does not implement
        // RalriLinController, or is null while the fragment is detached.
        return fragment.activity as RalriLinView
    }

    fun bindPresenter(presenter: PellaLiaPresenter): PellaLiaPickerView = presenter

    /**
     * Builds a new PellaLiaReducer on every call rather than reusing one.
     */
    fun createPresenter(
        resourceProvider: ResourceProvider,
        flavorProvider: FlavourProvider
    ): PellaLiaReducer =
        PellaLiaReducer(resourceProvider, flavorProvider)
}
