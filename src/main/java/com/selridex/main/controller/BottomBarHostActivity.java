package com.selridex.main.controller;

/**
 * The bottom-bar host, with the tickets sub-tab choices that the tickets screens read.
 */
public abstract class BottomBarHostActivity extends BottomBarHostActivityBase {

    /** Sub-tab of the tickets tab to open next (-1: the first); read as getTabAt(tabIndex + 1). */
    public static int tabIndex = -1;

    /** Sub-tab of the rail tickets screen to open next (-1: the first). */
    public static int selectedTicketsTab = -1;
}
