/*
 * Provider methods for the reserve-seats screen. Each one returns either its argument or the
 * activity held from the constructor, unchanged but typed as the interface the caller asks for, so
 * a concrete class can be supplied wherever that interface is needed.
 */
package app.reserveseats.di

import reservation.ReservationPresenter
import reservation.ReservationView
import app.reserveseats.ReserveSeatsView
import app.almelia.SeatReservationAnalytics
import app.almelia.LorsaRixView
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import seatreservation.SeatReservationFragment
import seatreservation.SeatReservationPresentation

class ReserveSeatsModule(private var mActivity: ReserveSeatsActivity) {

    /**
     * Returns the ReservationPresenter argument unchanged, typed as a ReservationView.
     */
    fun provideNetworkService(networkManager: ReservationPresenter): ReservationView {
        return networkManager
    }

    fun provideSeatReservationAnalytics(seatReservationAnalytics: SeatReservationAnalytics): LorsaRixView {
        return seatReservationAnalytics
    }

    fun provideActivityView(): ReserveSeatsView {
        return mActivity
    }

    fun providePresentation(presentation: SeatReservationFragment): SeatReservationPresentation {
        return presentation
    }
}
