package com.selridex.onboarding.ui;

import android.os.Bundle;
import android.view.View;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;

import java.util.List;

/**
 * The onboarding pager screen.
 */
public interface OnboardingView {

    void onViewCreated(View rootView, Bundle savedInstanceState);

    void showSlides(List<BaseOnboardingSlide> slides);

    void scrollToLastPage();

    /**
     * The listener the final slide's button reports to.
     */
    WalkThroughFinalOnboardingSlide.OnClickListener getClickListener();
}
