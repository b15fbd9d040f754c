/*
 * Sets up the tickets screen's pager and tab bar from a TicketsBinding. onViewCreated binds the
 * layout and attaches the TicketPagerAdapter and a page listener. It then shows a single titled
 * screen when FlavourProvider reports tickets-only, or otherwise links the tabs to the pager and
 * selects a tab chosen by the host activity. Pages whose class name equals the adapter's wallet
 * page name receive refresh calls through reflection. Back presses and hide requests go to the
 * current page.
 */
package app.wallet.pager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.config2.FlavourProvider;
import app.ui.binding3.TicketsBinding;
import app.ui.BackPressHandler;
import app.ui.BaseFragment;

import com.selridex.main.controller.BottomBarHostActivity;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import search.tabs.TabNavigationListener;

public class TicketsTabsPresenter implements TicketsTabsView {

    private final TabNavigationListener analytics;
    private final TicketPagerAdapter tabsAdapter;
    private TicketsBinding binding;
    /**
     * Set after construction by TicketsTabsPresenterInjector and read in onViewCreated, so
     * injection must happen before the view is created.
     */
    FlavourProvider tabsState;

    public TicketsTabsPresenter(TabNavigationListener analytics, TicketPagerAdapter tabsAdapter) {
        this.analytics = analytics;
        this.tabsAdapter = tabsAdapter;
    }

    private void setupTabs() {
        binding.ticketsTabLayout.setupWithViewPager(binding.ticketsViewPager);

        // Selects the tab one after the index stored by the host activity, requests a refresh from
        // that tab if it is a WalletFragment, then resets the index to -1 so it is used only once.
        TabLayout.Tab tabAt = binding.ticketsTabLayout.getTabAt(BottomBarHostActivity.tabIndex + 1);
        if (tabAt != null) {
            tabAt.select();
            Fragment item = tabsAdapter.getItem(tabAt.getPosition());
            callWalletPage(item, "requestRefresh");
            BottomBarHostActivity.tabIndex = -1;
        }

        binding.ticketsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment item = tabsAdapter.getItem(tab.getPosition());
                // Every newly selected tab triggers onTabReselected on the wallet page, while a
                // real reselection only logs.
                callWalletPage(item, "onTabReselected");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                timber.log.Timber.tag("TicketsPresentationImpl").d("onTabUnselected: %s", tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                timber.log.Timber.tag("TicketsPresentationImpl").d("onTabReselected: ");
            }
        });
    }

    /**
     * The wallet page is added by name (see TicketPagerAdapter), so its refresh calls go by name
     * too; other pages are left alone.
     */
    private static void callWalletPage(Fragment item, String method) {
        if (!item.getClass().getName().equals(TicketPagerAdapter.WALLET_PAGE)) {
            return;
        }
        try {
            // getMethod finds only public methods with no parameters; a missing or failing method
            // is rethrown unchecked as IllegalStateException.
            item.getClass().getMethod(method).invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setupTitle(View view) {
        // Tickets-only mode hides both the tab bar and the toolbar icon, leaving just the title.
        binding.ticketsTabLayout.setVisibility(View.GONE);
        binding.toolbarBinding.toolbarIcon.setVisibility(View.GONE);
        String ticketTitle = view.getContext().getResources().getString(R.string.title_my_tickets);
        binding.toolbarBinding.getRoot().setTitle(ticketTitle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TicketsBinding.bind(view);

        // Setup view pager
        binding.ticketsViewPager.setAdapter(tabsAdapter);
        binding.ticketsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The cast requires every page the adapter returns to be a BaseFragment. Each
                // selection reports the page tag to analytics and tells the page it is shown.
                BaseFragment item = (BaseFragment) tabsAdapter.getItem(position);
                analytics.openTab(item.getFragmentTag());
                item.onHiddenChanged(false);
            }
        });

        // The adapter must already be set here, since setupTabs links the tabs to the pager's
        // pages.
        if (tabsState.isTicketsOnly()) {
            setupTitle(view);
        } else {
            setupTabs();
        }
    }

    @Override
    public boolean handleBackPress() {
        Fragment fragment = tabsAdapter.getItem(binding.ticketsViewPager.getCurrentItem());
        if (fragment instanceof BackPressHandler) {
            // Only pages implementing BackPressHandler can consume the press; otherwise false goes
            // back to the caller.
            return ((BackPressHandler) fragment).onBackPressHandled();
        }
        return false;
    }

    @Override
    public void showTicketsTab() {
        // Always moves to position 1, whatever pages the pager holds.
        binding.ticketsViewPager.setCurrentItem(1);
    }

    @Override
    public void setTabsEnabled(boolean hidden) {
        tabsAdapter.setPageHidden(hidden, binding.ticketsViewPager.getCurrentItem());
    }
}
