/*
 * Stand-in for the ITSO enabler SDK's card information (the tree's copy needs the SDK's card core,
 * which the tree lacks): what a detection read off the card (a StandInCard) on the reader.
 */
package com.ixmeto.rtd.enabler.types.card;

import com.ixmeto.rtd.enabler.StandInCard;

import java.io.Serializable;

public class CardInformation implements Serializable {

    private final String formattedIsrn;
    private final boolean child;
    private final boolean blocked;
    private final boolean expired;
    private final boolean full;

    public CardInformation(StandInCard card) {
        this.formattedIsrn = card.getFormattedIsrn();
        this.child = card.isChild();
        this.blocked = card.isBlocked();
        this.expired = card.isExpired();
        this.full = card.isFull();
    }

    public String getFormattedISRN() {
        return formattedIsrn;
    }

    public boolean isChild() {
        return child;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isExpired() {
        return expired;
    }

    /** No room left for another product. */
    public boolean isFull() {
        return full;
    }
}
