/*
 * Lists the kinds of extra an order basket can carry.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model;

public enum BasketExtraType {
    SEAT_RESERVATION,
    TICKET_DELIVERY,
    BIKE_RESERVATION,
    TRAVELCARDS,
    CALTAREN
}
