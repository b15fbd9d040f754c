package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui;

import app.navigation2.ViewLifecycle;

/**
 * The promotion code screen's entry field.
 */
public interface PromotionCodePresentation extends ViewLifecycle {

    /** The code entered, without surrounding spaces. */
    String getPromoCode();

    void setPromoCode(String promoCode);
}
