/*
 * A Dagger module that exposes the wrapped FenveToFragment to the graph as SelvoDorActions, as its
 * parent-fragment host and as its context. It also binds JalleRioTracker, ApptentiveTracker and
 * FareSelection to the interface types that consumers request.
 */
package app.di3

import android.content.Context
import app.fares2.SelvoDorView as FareSelectionView
import app.fenveto.FenveToFragment
import app.jallerio.JalleRioActions
import app.jallerio.JalleRioTracker
import app.selvodor.view.SelvoDorView
import app.fares2.FareSelectionFragment as FareSelection
import dagger.Module
import dagger.Provides

@Module
class FragmentDependencies(
    private val mFragment: FenveToFragment
) {

    @Provides
    fun provideCounter(): app.fenveto.SelvoDorActions {
        return mFragment
    }

    @Provides
    fun provideHost(): SelvoDorView? {
        // Null when the fragment has no parent fragment; a parent that is not a
        // SelvoDorView throws a ClassCastException.
        return mFragment.parentFragment as SelvoDorView?
    }

    @Provides
    fun provideActions(
        selectTicketAnalytics: JalleRioTracker,
    ): JalleRioActions {
        return selectTicketAnalytics
    }

    @Provides
    fun provideApptentiveCounter(
        apptentiveTracking: app.bookings.mapping.ApptentiveTracker,
    ): app.bookings.mapping.ApptentiveTracking {
        return apptentiveTracking
    }

    @Provides
    fun providePresentation(
        presentation: FareSelection,
    ): FareSelectionView {
        return presentation
    }

    /**
     * This is null while the fragment is not attached to a host, so consumers must handle a
     * missing context.
     */
    @Provides
    fun provideContext(): Context? {
        return mFragment.context
    }
}
