/*
 * Turns the raw ticket, addon and other ticket-kind lists into the flat, typed item list the
 * wallet renders. buildTicketList splits each input kind into ready, future and expired sets with
 * AddonFilters. It then appends a last-updated item, up to four sections (ready season tickets,
 * travel ready, future, expired) and a footer. Each section is a header item followed by its items
 * sorted by day, ascending except in the expired section, which is descending. A section whose
 * lists are all null or empty is left out, and null input lists count as empty.
 */
package app.tickets.list;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.FlavourProvider;
import app.addon.filter.AddonExpiredFilter;
import app.addon.filter.AddonFilters;
import app.addon.filter.AddonNotYetReadyFilter;
import app.addon.filter.AddonReadyWindowFilter;
import app.addon.filter.AmendedTodTicketPredicate;
import app.addon.filter.ExcessReferenceFilter;
import app.addon.filter.NotExcessReferencedFilter;
import app.addon.filter.FutureTicketFilter;
import app.addon.filter.NonRefundableFilter;
import app.addon.filter.NonSeasonTicketFilter;
import app.addon.filter.ReadyStateFilter;
import app.addon.filter.RefundableFilter;
import app.addon.filter.SeasonTicketFilter;
import app.addon.filter.TodAmendedFilter;

public class TicketListBuilder {

    /**
     * Chooses natural or reversed TicketListItem ordering inside a section.
     */
    private enum SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * flavourProvider must be non-null, because it is read for the future and expired headers; any
     * of the lists may be null. Example: if the filters put one addon in the future set and two
     * tickets in the expired set, the result is the last-updated item, the future header, the
     * addon, the expired header, the two tickets with the later day first, then the footer.
     */
    public static List<TicketListItem> buildTicketList(List<Ticket> tickets, List<Addon> addons,List<TodTicket> todTickets, List<BraroFen> googlePayTickets,
                                                       List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets,
                                                       long lastUpdated, FlavourProvider flavourProvider) {

        ArrayList<TicketListItem> ticketList = new ArrayList<>();

        addLastUpdated(ticketList, lastUpdated);

        // A null set means the kind had no input; addTicketSection treats null like empty.
        List<Ticket> globalReadyTickets = null;
        List<Ticket> globalFutureTickets = null;
        List<Ticket> globalExpireTickets = null;
        List<Ticket> globalReadyseasonTickets = null;

        if(tickets != null && !tickets.isEmpty()) {
            // The three plain-ticket sets below are all filtered with a NotExcessReferencedFilter
            // built from the full ticket list, and the season and non-season ready sets differ
            // only in SeasonTicketFilter versus NonSeasonTicketFilter.
            globalReadyseasonTickets = (List<Ticket>) AddonFilters.filter(tickets, new ReadyStateFilter(), new SeasonTicketFilter(),new RefundableFilter(),new NotExcessReferencedFilter(tickets));
            globalReadyTickets = (List<Ticket>) AddonFilters.filter(tickets, new ReadyStateFilter(), new NonSeasonTicketFilter(),new RefundableFilter(),new NotExcessReferencedFilter(tickets));
            globalFutureTickets = (List<Ticket>) AddonFilters.filter(tickets, new FutureTicketFilter(), new RefundableFilter(),new NotExcessReferencedFilter(tickets));
            // The expired plain-ticket set uses only ExcessReferenceFilter over the full list, so
            // unlike the other kinds it is not chosen by NonRefundableFilter.
            globalExpireTickets=(List<Ticket>) AddonFilters.filter(tickets, new ExcessReferenceFilter(tickets));
        }

        List<Addon> globalReadyAddons = null;
        List<Addon> globalFutureAddons = null;
        List<Addon> globalExpireAddons = null;

        if(addons != null && !addons.isEmpty()) {
            globalReadyAddons = (List<Addon>) AddonFilters.filter(addons, new AddonReadyWindowFilter());
            globalFutureAddons = (List<Addon>) AddonFilters.filter(addons, new AddonNotYetReadyFilter());
            globalExpireAddons = (List<Addon>) AddonFilters.filter(addons, new AddonExpiredFilter());
        }

        List<TodTicket> globalReadyTodTickets = null;
        List<TodTicket> globalFutureTodTickets = null;
        List<TodTicket> globalExpireTodTickets = null;

        // TOD filtering needs tickets to be non-null, because TodAmendedFilter and
        // AmendedTodTicketPredicate are built from it. An empty but non-null ticket list is
        // accepted, while a null one leaves all three TOD sets null, so no TOD ticket appears.
        if (todTickets != null && !todTickets.isEmpty() && tickets !=null) {
            globalReadyTodTickets = (List<TodTicket>) AddonFilters.filter(todTickets, new ReadyStateFilter(), new RefundableFilter(), new TodAmendedFilter(tickets));
            globalFutureTodTickets = (List<TodTicket>) AddonFilters.filter(todTickets, new FutureTicketFilter(), new RefundableFilter(),new TodAmendedFilter(tickets));
            globalExpireTodTickets = (List<TodTicket>) AddonFilters.filter(todTickets,new AmendedTodTicketPredicate(tickets));
        }

        List<BraroFen> globalReadyGooglePayTickets = null;
        List<BraroFen> globalFutureGooglePayTickets = null;
        List<BraroFen> globalExpireGooglePayTickets = null;

        // Google Pay, action list and direct fulfillment tickets share one scheme: the ready and
        // future sets pair a state filter with RefundableFilter, and the expired set uses
        // NonRefundableFilter alone.
        if (googlePayTickets != null && !googlePayTickets.isEmpty()) {
            globalReadyGooglePayTickets = (List<BraroFen>)AddonFilters.filter(googlePayTickets,new ReadyStateFilter(), new RefundableFilter());
            globalFutureGooglePayTickets = (List<BraroFen>)AddonFilters.filter(googlePayTickets,new FutureTicketFilter(), new RefundableFilter());
            globalExpireGooglePayTickets = (List<BraroFen>)AddonFilters.filter(googlePayTickets,new NonRefundableFilter());
        }

        List<ActionListTicket> globalReadyActionListTickets = null;
        List<ActionListTicket> globalFutureActionListTickets = null;
        List<ActionListTicket> globalExpireActionListTickets = null;

        if(actionListTickets != null && !actionListTickets.isEmpty()) {
            globalReadyActionListTickets = (List<ActionListTicket>)AddonFilters.filter(actionListTickets, new ReadyStateFilter(), new RefundableFilter());
            globalFutureActionListTickets = (List<ActionListTicket>)AddonFilters.filter(actionListTickets, new FutureTicketFilter(), new RefundableFilter());
            globalExpireActionListTickets = (List<ActionListTicket>)AddonFilters.filter(actionListTickets, new NonRefundableFilter());
        }

        List<DirectFulfillmentTicket> globalReadyDirectFulfillMentTickets = null;
        List<DirectFulfillmentTicket> globalFutureDirectFulfillMentTickets = null;
        List<DirectFulfillmentTicket> globalExpireDirectFulfillMentTickets = null;

        if (directFulfillmentTickets != null && !directFulfillmentTickets.isEmpty()) {
            globalReadyDirectFulfillMentTickets = (List<DirectFulfillmentTicket>)AddonFilters.filter(directFulfillmentTickets, new ReadyStateFilter(), new RefundableFilter());
            globalFutureDirectFulfillMentTickets = (List<DirectFulfillmentTicket>)AddonFilters.filter(directFulfillmentTickets, new FutureTicketFilter(), new RefundableFilter());
            globalExpireDirectFulfillMentTickets = (List<DirectFulfillmentTicket>)AddonFilters.filter(directFulfillmentTickets, new NonRefundableFilter());
        }

        // Only plain tickets feed the season section, which comes first; ready addons and the
        // other kinds appear under travel ready.
        addSection(ticketList, globalReadyseasonTickets, null, null, null, null,null, R.string.wallet_tickets_header_active_season);
        addSection(ticketList, globalReadyTickets, globalReadyAddons, globalReadyTodTickets, globalReadyGooglePayTickets,globalReadyActionListTickets,globalReadyDirectFulfillMentTickets, R.string.wallet_tickets_header_travel_ready);
        addSection(ticketList, globalFutureTickets, globalFutureAddons, globalFutureTodTickets, globalFutureGooglePayTickets, globalFutureActionListTickets, globalFutureDirectFulfillMentTickets, getFutureHeaderRes(flavourProvider.isWhiteLabel()));
        // Only the expired section is sorted descending, so it calls addTicketSection directly
        // instead of going through addSection.
        addTicketSection(ticketList, globalExpireTickets, globalExpireAddons, globalExpireTodTickets, globalExpireGooglePayTickets, globalExpireActionListTickets, globalExpireDirectFulfillMentTickets, getExpiredHeaderRes(flavourProvider.isWhiteLabel()), SortOrder.DESCENDING);

        addFooter(ticketList);
        return ticketList;
    }

    /**
     * Type 3 marks the footer; it has no payload and no date.
     */
    private static void addFooter(List<TicketListItem> ticketList) {
        ticketList.add(new TicketListItem(3, null, null));
    }

    /**
     * Ascending wrapper around addTicketSection, used for the season, travel ready and future
     * sections.
     */
    private static void addSection(List<TicketListItem> ticketList, List<Ticket> tickets, List<Addon> addons,List<TodTicket> todTickets, List<BraroFen> googlePayTickets,
                                  List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, int headerRes) {
        addTicketSection(ticketList, tickets, addons, todTickets, googlePayTickets,actionListTickets,directFulfillmentTickets, headerRes, SortOrder.ASCENDING);
    }

    private static void addTicketSection(List<TicketListItem> ticketList, List<Ticket> tickets, List<Addon> addons, List<TodTicket> todTickets,
                                         List<BraroFen> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, int headerRes, SortOrder sortOrder) {
        // When every list is null or empty, the section is dropped entirely, header included.
        if ((tickets == null || tickets.isEmpty()) &&
                (addons == null || addons.isEmpty()) &&
                (todTickets == null || todTickets.isEmpty()) &&
                (googlePayTickets == null || googlePayTickets.isEmpty()) &&
                (actionListTickets == null || actionListTickets.isEmpty()) &&
                (directFulfillmentTickets == null || directFulfillmentTickets.isEmpty())) {
            return;
        }

        ArrayList<TicketListItem> sectionList = new ArrayList<>();

        // Items are collected in a fixed kind order: Ticket as type 2, Addon 4, TodTicket 5,
        // BraroFen 6, ActionListTicket 7 and DirectFulfillmentTicket 8. Addons use
        // getReadyToUseFrom as their date, the others getComparisonDate.
        if (tickets != null) {
            for (Ticket ticket : tickets) {
                sectionList.add(new TicketListItem(2, ticket, ticket.getComparisonDate()));
            }
        }

        if (addons != null) {
            for (Addon addon : addons) {
                sectionList.add(new TicketListItem(4, addon, addon.getReadyToUseFrom()));
            }
        }

        if (todTickets != null) {
            for (TodTicket todTicket : todTickets) {
                sectionList.add(new TicketListItem(5, todTicket, todTicket.getComparisonDate()));
            }
        }

        if(googlePayTickets != null){
            for (BraroFen braroFen : googlePayTickets) {
                sectionList.add(new TicketListItem(6, braroFen, braroFen.getComparisonDate()));
            }
        }

        if (actionListTickets != null) {
            for (ActionListTicket actionListTicket : actionListTickets) {
                sectionList.add(new TicketListItem(7, actionListTicket, actionListTicket.getComparisonDate()));
            }
        }

        if (directFulfillmentTickets != null) {
            for (DirectFulfillmentTicket directFulfillmentTicket : directFulfillmentTickets) {
                sectionList.add(new TicketListItem(8, directFulfillmentTicket, directFulfillmentTicket.getComparisonDate()));
            }
        }

        // TicketListItem compares only the yyyy-MM-dd day and puts undated or unparsable items
        // first, and Collections.sort is stable, so items on the same day keep the kind order
        // above. Example: a ticket on day 5, an addon on day 3 and an undated TOD ticket sort
        // ascending as TOD, addon, ticket, and descending as ticket, addon, TOD.
        if (sortOrder == SortOrder.ASCENDING) {
            Collections.sort(sectionList);
        } else {
            Collections.sort(sectionList, Collections.reverseOrder());
        }

        // The section header goes before the sorted items
        sectionList.add(0, new TicketListItem(1, headerRes, null));

        // The header item carries the string resource id as its payload and no date, so it is
        // placed by index rather than by the sort.
        ticketList.addAll(sectionList);
    }

    /**
     * Type 9 holds lastUpdated boxed as a Long and is always the first item in the list.
     */
    private static void addLastUpdated(List<TicketListItem> ticketList, long lastUpdated) {
        ticketList.add(new TicketListItem(9, lastUpdated, null));
    }

    /**
     * Picks the white-label variant of the expired header when wl is true.
     */
    private static int getExpiredHeaderRes(boolean wl) {
        if (wl)
            return R.string.wallet_tickets_header_expired_wl;
        return R.string.wallet_tickets_header_expired;
    }

    /**
     * Picks the white-label variant of the future header when wl is true.
     */
    private static int getFutureHeaderRes(boolean wl) {
        if (wl)
            return R.string.wallet_tickets_header_future_wl;
        return R.string.wallet_tickets_header_future;

    }
}
