package app.di.actionlistticket

import app.di11.AppComponent
import app.tickets.ticketinfo.TicketInfoPresenter_Factory
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketInjector as ActivityMembers

/*
 * The action-list ticket screen's objects, built by hand over its Dagger factories as the app's
 * root builds the other screens' (compare app/calrenia/di/CalreNiaGraph.kt): the activity gets its
 * screen base and the ticket info presenter, whose listener is the activity itself.
 */
fun AppComponent.actionListTicketComponent(module: ActionListTicketModule): ActionListTicketInjector {
    val component = this
    return ActionListTicketInjector { activity ->
        component.injectBaseScreen(activity)
        val presenter = TicketInfoPresenter_Factory.create(ActionListViewFactory.create(module))
        ActivityMembers.injectPresenter(activity, ActionListRepositoryFactory.create(module, presenter).get())
    }
}
