package com.selridex.onboarding.model.slides;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughOnboardingSlide;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;

/**
 * The walk-through shown on the first start: what the app does, ending in a slide whose button
 * moves on.
 */
public class WalkThroughSlides implements Slides {

    /**
     * The version the walk-through was last changed in; a stored "viewed" flag for an older
     * version does not hide it.
     */
    public static final int VERSION_CODE = 1;

    private final WalkThroughFinalOnboardingSlide.OnClickListener clickListener;

    public WalkThroughSlides(WalkThroughFinalOnboardingSlide.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public List<BaseOnboardingSlide> getSlides() {
        return Arrays.asList(
                new WalkThroughOnboardingSlide(R.drawable.ic_map_marker, R.string.onboarding_plan_title, R.string.onboarding_plan_body),
                new WalkThroughOnboardingSlide(R.drawable.ic_ticket_basket_mobile, R.string.onboarding_tickets_title, R.string.onboarding_tickets_body),
                new WalkThroughOnboardingSlide(R.drawable.ic_clock_solid, R.string.onboarding_live_title, R.string.onboarding_live_body),
                new WalkThroughFinalOnboardingSlide(R.drawable.ic_bus, R.string.onboarding_final_title, R.string.onboarding_final_body,
                        R.string.onboarding_final_button, clickListener));
    }

    @Override
    public int getVersionCode() {
        return VERSION_CODE;
    }
}
