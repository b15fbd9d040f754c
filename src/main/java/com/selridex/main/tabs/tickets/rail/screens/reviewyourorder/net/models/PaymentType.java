/*
 * Pairs each payment method with a fixed string, which getValue returns; UNKNOWN carries the empty
 * string.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

public enum PaymentType {
    CARD("handoff"),
    CARD_AWC("nets-online"),
    CARD_AWC_SAVED("nets-one-click"),
    PAY_PAL("paypal"),
    GOOGLE_PAY("googlepay"),
    NETS_PAYPAL("nets-paypal"),
    UNKNOWN("");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
