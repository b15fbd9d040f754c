/*
 * Dagger module for the VellaTia activity that exposes the activity as its view. It binds injected
 * presenter, analytics and bike network objects to the view and reservation interfaces that other
 * classes depend on.
 */
package app.vellatia.di

import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import app.vellatia.ReservationView
import bikenetwork.BikeNetworkManager
import reservation.ReservationView as NetworkReservationView
import dagger.Module
import dagger.Provides
import vellatia.VellaTiaPresenter as AnalyticsPresenter
import vellatia.VellaTiaView as AnalyticsView

@Module
class VellaTiaModule
    (private var activity: VellaTiaActivity) {

    @Provides
    fun provideVellaTiaAnalytics(vellaTiaAnalytics: AnalyticsPresenter): AnalyticsView {
        return vellaTiaAnalytics
    }

    @Provides
    fun provideView(): app.belvador.VellaTiaView {
        // The activity itself serves as the app.belvador view, so no separate view object is
        // created.
        return activity
    }

    @Provides
    fun providePresentation(presentation: app.vellatia.VellaTiaPresenter): ReservationView {
        return presentation
    }

    @Provides
    fun provideNetworkManager(networkManager: BikeNetworkManager): NetworkReservationView {
        return networkManager
    }

}
