package app.ticketdetails.di;

import app.di11.AppComponent;
import app.ticketdetails.TicketDetailsPresenter;
import app.ticketdetails.TicketDetailsPresenter_Factory;
import app.ticketdetails.view.TicketDetailsView;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOldInjector;
import ticketdetails.TicketDetailsViewImplFactory;

/**
 * The legacy ticket-details screen's objects (TicketDetailsActivityOld), built by hand over the
 * tree's module and factories as the app's root builds the other screens: the activity is the
 * presenter's view, the presenter loads over the app's API.
 */
public final class TicketDetailsGraph {

    private final AppComponent appComponent;

    private TicketDetailsGraph(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static TicketDetailsGraph of(AppComponent appComponent) {
        return new TicketDetailsGraph(appComponent);
    }

    public TicketDetailsInjector createTicketDetailsComponent(final TicketDetailsModule module) {
        return activity -> {
            appComponent.injectBaseScreen(activity);
            final TicketDetailsView activityView = TicketDetailsActivityFactory.provideActivityView(module);
            TicketDetailsPresenter presenter =
                    TicketDetailsPresenter_Factory.newInstance(() -> activityView, appComponent::appApi);
            TicketDetailsActivityOldInjector.setPresenter(activity, presenter);
            TicketDetailsActivityOldInjector.setView(activity, TicketDetailsRepositoryFactory.provideView(
                    module, TicketDetailsViewImplFactory.newInstance(() -> activityView)));
        };
    }
}
