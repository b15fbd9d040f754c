package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model;

/**
 * One row of the legacy ticket-details list: a heading and its text (TicketDetailsViewFlipper
 * builds them from a ticket's fields, TicketDetailsAdapter shows them).
 */
public class TicketDetail {
    private final String title;
    private final String content;

    public TicketDetail(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
