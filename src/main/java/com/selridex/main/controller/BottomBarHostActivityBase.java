package com.selridex.main.controller;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the screens inside the bottom-bar host call on it, whichever host they sit in.
 */
public abstract class BottomBarHostActivityBase extends AppCompatActivity {

    /**
     * Set when the ticket selection has to be redone; stays set for the next host until a screen
     * clears it.
     */
    public static boolean selvoDorPending;

    /** Goes back to the first tab (plan). */
    public abstract void selectFirstTab();

    /** Drops every tab's screens, so each tab is built again when shown. */
    public abstract void refreshTabs();

    /** Shows (true) or hides (false) the bottom bar. */
    public abstract void handleSelection(boolean showBottomBar);
}
