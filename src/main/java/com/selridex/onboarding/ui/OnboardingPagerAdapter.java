/*
 * Feeds onboarding slides to a ViewPager, inflating one page per slide and choosing the layout and
 * view holder from the slide's type. setSlides replaces the adapter's own copy of the list and
 * notifies the pager. isLastPage lets callers test a position against that copy.
 */
package com.selridex.onboarding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.OnboardingSlideType;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughOnboardingSlide;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per slide, laid out by the slide's type.
 */
public class OnboardingPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final List<BaseOnboardingSlide> slides = new ArrayList<>();

    public OnboardingPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries into the adapter's list, so later changes to the caller's list are not
     * seen until setSlides is called again.
     */
    public void setSlides(List<BaseOnboardingSlide> slides) {
        this.slides.clear();
        this.slides.addAll(slides);
        notifyDataSetChanged();
    }

    public boolean isLastPage(int position) {
        // With no slides this compares against -1, so no position counts as last.
        return position == slides.size() - 1;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseOnboardingSlide slide = slides.get(position);
        View page;
        // The type decides the cast. A slide typed WALK_THROUGH_FINAL must be a
        // WalkThroughFinalOnboardingSlide, and any other slide is cast to
        // WalkThroughOnboardingSlide; a mismatch throws ClassCastException.
        if (slide.getType() == OnboardingSlideType.WALK_THROUGH_FINAL) {
            page = inflater.inflate(R.layout.onboarding_slide_walk_through_final, container, false);
            new WalkThroughFinalOnboardingViewHolder(page).bindSlide((WalkThroughFinalOnboardingSlide) slide);
        } else {
            page = inflater.inflate(R.layout.onboarding_slide_walk_through, container, false);
            new WalkThroughOnboardingViewHolder(page).bindSlide((WalkThroughOnboardingSlide) slide);
        }
        // The page is inflated unattached and added here because a PagerAdapter must place the
        // page in the container itself. The page is also the key object that isViewFromObject and
        // destroyItem receive.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
