/*
 * Declares no fields, so any JSON mapped onto it keeps nothing.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

public class Customer {
}
