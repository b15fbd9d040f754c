/*
 * Pairs the unmasked and masked forms of a smartcard number. toString returns the masked form, so
 * text rendering of the object shows only the masked number.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model;

public class ITSOSmartcardUnmaskedMasked {

    String itsoSmartcardUnmasked;
    String itsoSmartcardMasked;

    public ITSOSmartcardUnmaskedMasked(String itsoSmartcardUnmasked, String itsoSmartcardMasked) {

        // The constructor takes the unmasked value first and the masked value second. Swapping the
        // arguments would make toString display the unmasked number.
        this.itsoSmartcardUnmasked = itsoSmartcardUnmasked;
        this.itsoSmartcardMasked = itsoSmartcardMasked;
    }

    public String getItsoSmartcardMasked() {
        return itsoSmartcardMasked;
    }

    public String getItsoSmartcardUnmasked() {
        return itsoSmartcardUnmasked;
    }


    public void setItsoSmartcardMasked(String itsoSmartcardMasked) {
        this.itsoSmartcardMasked = itsoSmartcardMasked;
    }

    public void setItsoSmartcardUnmasked(String itsoSmartcardUnmasked) {
        this.itsoSmartcardUnmasked = itsoSmartcardUnmasked;
    }

    @Override
    public String toString() {
        return this.itsoSmartcardMasked;
    }

}
