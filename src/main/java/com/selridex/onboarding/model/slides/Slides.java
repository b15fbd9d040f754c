/*
 * Contract for a list of onboarding slides paired with an integer version code.
 */
package com.selridex.onboarding.model.slides;

import com.selridex.onboarding.model.BaseOnboardingSlide;

import java.util.List;

public interface Slides {

    List<BaseOnboardingSlide> getSlides();

    int getVersionCode();

}
