/*
 * Two slide kinds: walk-through pages and a final walk-through page.
 */
package com.selridex.onboarding.model;

public enum OnboardingSlideType {
    WALK_THROUGH, WALK_THROUGH_FINAL
}
