/*
 * Stand-in for an ITSO smartcard (the device): a plain card held in memory, with its formatted
 * ISRN, a child flag, a blocked and an expired state and room for a few products. The NFC stand-in
 * (CardReader) reads it and the transaction stand-in writes the loaded products onto it.
 */
package com.ixmeto.rtd.enabler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInCard {

    private final String formattedIsrn;
    private final boolean child;
    private final int capacity;
    private boolean blocked;
    private boolean expired;
    private final List<String> products = new ArrayList<>();

    public StandInCard(String formattedIsrn, boolean child, int capacity) {
        this.formattedIsrn = formattedIsrn;
        this.child = child;
        this.capacity = capacity;
    }

    public String getFormattedIsrn() {
        return formattedIsrn;
    }

    public boolean isChild() {
        return child;
    }

    public synchronized boolean isBlocked() {
        return blocked;
    }

    public synchronized void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public synchronized boolean isExpired() {
        return expired;
    }

    public synchronized void setExpired(boolean expired) {
        this.expired = expired;
    }

    public synchronized boolean isFull() {
        return products.size() >= capacity;
    }

    /** Writes a product (its fulfilment reference) onto the card; false when there is no room. */
    public synchronized boolean write(String product) {
        if (isFull()) {
            return false;
        }
        products.add(product);
        return true;
    }

    public synchronized List<String> getProducts() {
        return Collections.unmodifiableList(new ArrayList<>(products));
    }
}
