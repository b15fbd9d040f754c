/*
 * Sets dependencies on a TicketDetailsActivity by assigning its fields directly, one static method
 * per field. Those fields therefore cannot be private, and the calls may run in any order.
 */
package app.refunds.basket;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.garvoria.SecondaryPresenter;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;

/**
 * Class that handles the injection of the various dependencies of a {@link TicketDetailsActivity}
 */
public final class TicketDetailsInjector {

    public static void injectPresenter(TicketDetailsActivity target, FlavourProvider provider) {
        target.flavourProvider = provider;
    }

    /**
     * Stores the TicketsTabView in the activity's ticketPresenter field.
     */
    public static void injectTicketsView(TicketDetailsActivity target, TicketsTabView view) {
        target.ticketPresenter = view;
    }

    public static void injectRouter(TicketDetailsActivity target, SecondaryPresenter router) {
        target.secondaryPresenter = router;
    }

    /**
     * There is no null check, so passing null stores null.
     */
    public static void injectModel(TicketDetailsActivity target, ResourceProvider model) {
        target.resourceProvider = model;
    }
}
