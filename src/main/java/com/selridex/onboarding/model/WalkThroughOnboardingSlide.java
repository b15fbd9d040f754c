/*
 * Holds the three resource ids of an ordinary onboarding slide and fixes its slide type.
 */
package com.selridex.onboarding.model;

/**
 * An ordinary slide: an image, a title and a body (resource ids).
 */
public class WalkThroughOnboardingSlide extends BaseOnboardingSlide {

    private final int image;
    private final int title;
    private final int body;

    public WalkThroughOnboardingSlide(int image, int title, int body) {
        this(OnboardingSlideType.WALK_THROUGH, image, title, body);
    }

    /**
     * Package-private, so only classes in this package, such as the final slide, can choose
     * another type; the public constructor always uses WALK_THROUGH.
     */
    WalkThroughOnboardingSlide(OnboardingSlideType type, int image, int title, int body) {
        super(type);
        this.image = image;
        this.title = title;
        this.body = body;
    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public int getBody() {
        return body;
    }
}
