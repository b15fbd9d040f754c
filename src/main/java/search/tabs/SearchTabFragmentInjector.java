/*
 * Sets the presenter field of SearchTabFragment, replacing any earlier value.
 */
package search.tabs;

import app.wallet.pager.TicketsTabsView;

public final class SearchTabFragmentInjector {
    public static void injectPresenter(SearchTabFragment instance, TicketsTabsView presenter2) {
        instance.presenter = presenter2;
    }
}
