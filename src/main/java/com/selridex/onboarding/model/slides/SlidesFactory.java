/*
 * Contract that supplies onboarding slides, optionally all of them, and records them as viewed.
 */
package com.selridex.onboarding.model.slides;

import com.selridex.onboarding.model.BaseOnboardingSlide;

import java.util.List;

public interface SlidesFactory {

    List<BaseOnboardingSlide> getSlides(boolean showAllSlides);

    void markSlidesAsViewed();
}
