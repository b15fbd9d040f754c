/*
 * Tab screen contract: select the tickets tab, handle back, hide pages.
 */
package app.wallet.pager;

import app.navigation2.ViewLifecycle;

public interface TicketsTabsView extends ViewLifecycle {

    void showTicketsTab();

    boolean handleBackPress();

    void setTabsEnabled(boolean hidden);
}
