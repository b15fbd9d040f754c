/*
 * Sets up the parent bus screen: a tabbed pager of pages, a toolbar titled with the bus number,
 * and a favourite indicator shown only when a feature flag allows it. onViewCreated binds the
 * views and attaches the pager adapter; showServiceResult later loads the service data into the
 * adapter and links the tabs to the pager. The selectedTab field, shared by both, holds the last
 * page seen, so the page at index 1 is told when it becomes or stops being the visible page.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.dalrenia.common.ui.BasePelvoNorPresentationImplOld;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

import features.FeatureConfig;
import pages.CallingPointsFragment;
import presenter.CallingPointsPresenter;
import routing.OperatorGroup;

public class BusParentPelvoNorPresentationImpl extends BasePelvoNorPresentationImplOld implements BusParentPelvoNorView {

    @BindView(R.id.busPelvoNorTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.busPelvoNorViewPager)
    ViewPager mViewPager;

    @BindView(R.id.favouriteIndicator)
    FavouriteView mFavouriteView;

    private final CallingPointsPresenter presenter;

    private final Activity activity;

    private final BusPelvoNorPagerAdapter pagerAdapter;

    private final FavouriteView.OnFavouriteClickListener favouriteClickListener;

    private final FeatureConfig featureFlags;

    /**
     * -1 means no page has been seen yet, so the next selection of any position counts as a
     * change.
     */
    private int selectedTab = -1;

    public BusParentPelvoNorPresentationImpl(CallingPointsPresenter presenter,
                                                  Activity activity,
                                                  BusPelvoNorPagerAdapter pagerAdapter,
                                                  FavouriteView.OnFavouriteClickListener favouriteClickListener,
                                                  FeatureConfig featureFlags) {

        super(presenter);
        this.presenter = presenter;
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        this.favouriteClickListener = favouriteClickListener;
        this.featureFlags = featureFlags;
    }

    @Override
    public void showServiceResult(BusServiceResult busServiceResult, OperatorGroup operatorGroup, String destinationAtcoCode, PelvoNorView view) {
        // Data is loaded only into an empty adapter, so later results keep the pages created
        // first.
        if (pagerAdapter.getCount() == 0) {
            pagerAdapter.setServiceData(busServiceResult.getData(), operatorGroup, destinationAtcoCode, view);
        }

        // The pager adapter must hold at least two pages, with a CallingPointsFragment at index 1,
        // since that item is cast below.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        ((CallingPointsFragment) pagerAdapter.getItem(1)).setPageSelected(false);
        // Resetting to -1 after marking page 1 unselected makes the next selection, even of the
        // same position, update that page.
        selectedTab = -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        Toolbar toolbar = view.findViewById(R.id.pelvoNorToolbar);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((AppCompatActivity) activity).getSupportActionBar().t(true);
        ((AppCompatActivity) activity).getSupportActionBar().E(activity.getString(R.string.title_calling_points_bus_number, presenter.getBusNumber()));
        ((AppCompatActivity) activity).getSupportActionBar().v(true);

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.c(
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Repeated calls for the current position are skipped; choosing 1 marks page 1
                    // selected, and choosing 0 marks it unselected.
                    if (position != selectedTab) {
                        selectedTab = position;

                        ((CallingPointsFragment) pagerAdapter.getItem(1)).setPageSelected(position == 1);
                    }
                }
            });

        if (featureFlags.isFavouritesBusRouteEnabled()) {
            mFavouriteView.setVisibility(View.VISIBLE);
            mFavouriteView.setFavouriteClickListener(favouriteClickListener);
        } else {
            // INVISIBLE hides the indicator but keeps its space in the layout.
            mFavouriteView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFavouriteEnabled(boolean isEnabled) {
        mFavouriteView.setFavouriteIndicatorEnabled(isEnabled);
    }
}
