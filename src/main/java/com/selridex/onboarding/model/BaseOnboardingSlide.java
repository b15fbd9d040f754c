package com.selridex.onboarding.model;

import hy.c_2;

/**
 * Slide base type whose kind is read from the "type" field.
 */
public class BaseOnboardingSlide {
    @c_2("type")
    protected OnboardingSlideType type;

    public BaseOnboardingSlide(OnboardingSlideType type) {
        this.type = type;
    }

    public OnboardingSlideType getType() {
        return type;
    }

    public void setType(OnboardingSlideType type) {
        this.type = type;
    }
}
