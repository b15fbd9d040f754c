/*
 * Drives the onboarding pager. It attaches the pager adapter, hides the navigation container on
 * the last slide, and reports page changes, skip taps and the final slide's action to an
 * OnboardingNavigator. onViewCreated must run before showSlides or scrollToLastPage, because both
 * touch views that it binds. The object is its own page-change listener and also the click
 * listener it hands out for the final slide.
 */
package com.selridex.onboarding.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.rd.PageIndicatorView;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import onboardingnavigation.OnboardingNavigator;

public class OnboardingPresentationImp implements OnboardingView, ViewPager.OnPageChangeListener,
        WalkThroughFinalOnboardingSlide.OnClickListener {

    private final OnboardingNavigator navigator;

    private final OnboardingPagerAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.onBoardingSkipTxt)
    TextView mSkip;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    @BindView(R.id.onBoardingNavigationContainer)
    View navigationContainer;

    public OnboardingPresentationImp(Context context, OnboardingPagerAdapter pagerAdapter, OnboardingNavigator navigator) {
        this.pagerAdapter = pagerAdapter;
        this.navigator = navigator;
    }

    @Override
    public void scrollToLastPage() {
        // The last index is the count minus one. With three slides getCount() is 3, so the pager
        // animates to index 2.
        int size = pagerAdapter.getCount() - 1;
        mViewPager.setCurrentItem(size, true);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);

        mViewPager.setAdapter(pagerAdapter);
        // Registering this object as the listener makes user swipes run onPageSelected, which
        // keeps the navigation container's visibility in step with the page.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void showSlides(List<BaseOnboardingSlide> slides) {
        // With no slides there is nothing to show, so onboarding ends at once through the
        // navigator.
        if (!slides.isEmpty()) {
            pagerAdapter.setSlides(slides);
            // Runs the selection logic for position 0 directly, so the container's visibility and
            // the navigator reflect the first slide as soon as the slides are set.
            onPageSelected(0);
        } else {
            navigator.continueAfterOnboarding();
        }
    }

    @Override
    public void onActionButtonClick() {
        navigator.continueAfterOnboarding();
    }

    @OnClick(R.id.onBoardingSkipTxt)
    public void onSkipClicked() {
        navigator.onSkipClicked();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The container is hidden on the last slide and shown on every other slide, so swiping
        // back from the end brings it back.
        if (pagerAdapter.isLastPage(position)) {
            navigationContainer.setVisibility(View.GONE);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);
        }

        // The navigator hears of every selection, including the direct call for position 0 in
        // showSlides.
        navigator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public WalkThroughFinalOnboardingSlide.OnClickListener getClickListener() {
        return this;
    }
}
