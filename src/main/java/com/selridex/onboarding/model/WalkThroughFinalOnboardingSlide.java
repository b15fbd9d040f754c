package com.selridex.onboarding.model;

/**
 * The last slide: an ordinary slide with an action button that ends the slides.
 */
public class WalkThroughFinalOnboardingSlide extends WalkThroughOnboardingSlide {

    /**
     * Told when the final slide's button is pressed.
     */
    public interface OnClickListener {
        void onActionButtonClick();
    }

    private final int buttonText;
    private final OnClickListener clickListener;

    public WalkThroughFinalOnboardingSlide(int image, int title, int body, int buttonText, OnClickListener clickListener) {
        super(OnboardingSlideType.WALK_THROUGH_FINAL, image, title, body);
        this.buttonText = buttonText;
        this.clickListener = clickListener;
    }

    public int getButtonText() {
        return buttonText;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }
}
