package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.types.card.APDUHelper;

/**
 * A card on a reader whose structure is read off it: a refresh reads the structure again and then
 * drops what was cached from the card's earlier state.
 */
public abstract class Card extends CardDetector {

    public Card(APDUHelper apduHelper, CardType cardType, String readerId) {
        super(apduHelper, cardType, readerId);
    }

    /** Reads the card's structure; each kind of card reads its own. */
    public void readCardStructure() {
    }

    /** Drops what was read from the card. */
    public void clearCache() {
    }

    @Override
    protected void refresh() {
        readCardStructure();
        clearCache();
    }
}
