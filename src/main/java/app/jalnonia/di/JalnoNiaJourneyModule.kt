/*
 * Dagger module that resolves the enclosing journey planner from the fragment's parent and exposes
 * the injected analytics object through its screen-tracking type.
 */
package app.jalnonia.di

import obvavex.ObvaVexFragment
import app.dashboard3.JourneyPlannerView
import dagger.Module
import dagger.Provides
import braroza.BrarozaAnalytics
import braroza.ScreenTracker

@Module
class JalnoNiaJourneyModule(private val fragment: ObvaVexFragment) {

    @Provides
    fun provideParentController(): JourneyPlannerView {
        // Unchecked cast: injection fails if the parent fragment is missing or isn't a
        // JourneyPlannerView.
        return fragment.parentFragment as JourneyPlannerView
    }

    /**
     * Exposes BrarozaAnalytics through its ScreenTracker type.
     */
    @Provides
    fun provideBrarozaAnalytics(
        brarozaAnalytics: BrarozaAnalytics
    ): ScreenTracker {
        return brarozaAnalytics
    }

}
