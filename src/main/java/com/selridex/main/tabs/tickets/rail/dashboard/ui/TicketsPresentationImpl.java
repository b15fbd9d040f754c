/*
 * Drives the tickets dashboard's ViewPager and TabLayout. onViewCreated must run first because it
 * binds both views, attaches the adapter, picks the starting tab and registers listeners, and the
 * other methods use mViewPager. Page changes are reported to the TicketPresentation listener. Tab
 * selections and back presses go to the current fragment when it implements TabSelectionListener
 * or BackPressHandler.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.controller.BottomBarHostActivity;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import base.BackPressHandler;
import base.BaseFragment;
import tabs.TabSelectionListener;
import tickets.TicketPresentation;

public class TicketsPresentationImpl implements PelvoNorView {

    @BindView(R.id.ticketsViewPager)
    ViewPager mViewPager;

    @BindView(R.id.ticketsTabLayout)
    TabLayout mTabLayout;

    private final TicketPresentation listener;
    private final TicketsPagerAdapter pagerAdapter;

    public TicketsPresentationImpl(TicketPresentation listener, TicketsPagerAdapter pagerAdapter) {
        this.listener = listener;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        mViewPager.setAdapter(pagerAdapter);
        // Each newly selected page reports its page info to listener and then receives
        // onHiddenChanged(false).
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseFragment page = (BaseFragment) pagerAdapter.getItem(position);
                listener.onPageShown(page.getPageInfo());
                page.onHiddenChanged(false);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        // The shared static is one below the wanted tab index, with -1 as its reset value: 0
        // selects tab 1 and -1 selects tab 0. An out-of-range value yields null, and the static
        // then stays unchanged.
        TabLayout.Tab tab = mTabLayout.getTabAt(BottomBarHostActivity.selectedTicketsTab + 1);
        if (tab != null) {
            tab.select();
            // This selection happens before the tab-selected listener below is added, so the
            // start-up tab gets onInitialTabSelected and not onTabSelectionChanged.
            Fragment fragment = pagerAdapter.getItem(tab.getPosition());
            if (fragment instanceof TabSelectionListener) {
                ((TabSelectionListener) fragment).onInitialTabSelected();
            }
            // Resetting to -1 makes the next view creation open tab 0 unless the static is set
            // again.
            BottomBarHostActivity.selectedTicketsTab = -1;
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = pagerAdapter.getItem(tab.getPosition());
                if (fragment instanceof TabSelectionListener) {
                    ((TabSelectionListener) fragment).onTabSelectionChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean handleBackPressed() {
        Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof BackPressHandler) {
            return ((BackPressHandler) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void setFareFinderTabEnabled(boolean isFareFinderTabEnabled) {
        pagerAdapter.updateTabs(isFareFinderTabEnabled, mViewPager.getCurrentItem());
    }

    @Override
    public void selectSecondTab() {
        mViewPager.setCurrentItem(1);
    }


}
