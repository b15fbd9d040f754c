/*
 * Onboarding slide model whose only state is its type, which Gson maps to the JSON key "type".
 */
package com.selridex.onboarding.model;

import com.google.gson.annotations.SerializedName;

public class BaseOnboardingSlide {
    @SerializedName("type")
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
