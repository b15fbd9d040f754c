package com.selridex.onboarding.model.slides;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.model.BaseOnboardingSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the slide sets whose version the user has not viewed yet (all of them when asked), and
 * records each set's version as viewed.
 */
public class SlidesFactoryImpl implements SlidesFactory {

    private final PreferencesManager preferencesManager;
    private final List<Slides> slideSets;

    public SlidesFactoryImpl(PreferencesManager preferencesManager, List<Slides> slideSets) {
        this.preferencesManager = preferencesManager;
        this.slideSets = slideSets;
    }

    @Override
    public List<BaseOnboardingSlide> getSlides(boolean showAllSlides) {
        List<BaseOnboardingSlide> slides = new ArrayList<>();
        for (Slides set : slideSets) {
            if (showAllSlides || !preferencesManager.isOnboardingSlidesViewed(set.getVersionCode())) {
                slides.addAll(set.getSlides());
            }
        }
        return slides;
    }

    @Override
    public void markSlidesAsViewed() {
        for (Slides set : slideSets) {
            preferencesManager.setOnboardingSlidesViewed(set.getVersionCode(), true);
        }
    }
}
