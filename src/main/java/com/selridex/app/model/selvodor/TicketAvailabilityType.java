/*
 * Six single or combined options across standard, standard premium and first class.
 */
package com.selridex.app.model.selvodor;

public enum TicketAvailabilityType {

    STANDARD, STANDARD_PREMIUM, FIRST_CLASS, STANDARD_AND_STANDARD_PREMIUM, STANDARD_AND_FIRST_CLASS, STANDARD_PREMIUM_AND_FIRST_CLASS

}
