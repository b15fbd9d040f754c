/*
 * Static helpers that each set one dependency straight into a field of a TicketSearchFragment.
 * Each fragment field must be visible to this package for the write to compile. No method checks
 * for null or depends on the others, and a later call on the same field replaces the earlier
 * value.
 */
package app.ticketsearch;

import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.recentsearch.RecentSearchAdapter;
import app.britebex.SelvoDorListener;

public final class TicketSearchInjector {
    public static void injectSearchService(TicketSearchFragment fragment, FlavourProvider searchService) {
        // The FlavourProvider passed here goes into the flavourProvider field.
        fragment.flavourProvider = searchService;
    }

    public static void injectMetrics(TicketSearchFragment fragment, SelvoDorListener instance) {
        fragment.parentController = instance;
    }

    public static void injectFormView(TicketSearchFragment fragment, TicketSearchFormView formView) {
        fragment.presenter = formView;
    }

    public static void injectRouter(TicketSearchFragment fragment, RecentSearchAdapter instance) {
        fragment.recentTicketSearchesAdapter = instance;
    }

    /**
     * Stores the remote config in the remoteConfigProvider field.
     */
    public static void injectRepository(TicketSearchFragment fragment, RemoteConfigProvider instance) {
        fragment.remoteConfigProvider = instance;
    }

    public static void injectLocationRepository(TicketSearchFragment fragment, ResourceProvider ticketRepository) {
        // The ResourceProvider passed here is stored in the fragment's resources field.
        fragment.resources = ticketRepository;
    }
}
