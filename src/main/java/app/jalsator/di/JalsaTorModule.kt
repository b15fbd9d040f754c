/*
 * Binds concrete objects to the interface types other code asks for. Each provide method returns
 * its argument unchanged, so the caller must supply an already-built object.
 */
package app.jalsator.di

import app.jalnetec.JalsaTorPresenterView
import app.jalnetec.TicketWalletPresenter
import app.ticketdetails3.DeviceInfoComponent
import app.ticketdetails3.TicketDetailsCarouselTracker
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity

class JalsaTorModule(private val activity: JalsaTorActivity) {

    fun provideAnalytics(
        analytics: TicketDetailsCarouselTracker
    ): DeviceInfoComponent = analytics

    fun providePresenter(presenter: TicketWalletPresenter): JalsaTorPresenterView = presenter
}
