package app.searchlocations.di

import app.ticket.TicketCardView
import app.ticket.TicketCardViewImpl_Factory
import demopage.di.DemoPageView

/**
 * The demo page's bindings: the page itself as the view, and the card presentation that shows the
 * demo and reports the button presses back to it.
 */
class DemoPageModule(private val view: DemoPageView) {

    fun provideView(): DemoPageView = view

    fun providePresentation(): TicketCardView = TicketCardViewImpl_Factory.provideInstance { view }
}
