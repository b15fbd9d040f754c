/*
 * Declares no fields, so Gson drops every key of a JSON object mapped onto it.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

public class AppliedBookingFees {
}
