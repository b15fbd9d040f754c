package onboardingnavigation;

/**
 * Where the onboarding pager reports to: a page shown, skip, and the end of the slides (which
 * passes through the region check before onboarding finishes).
 */
public interface OnboardingNavigator {

    void onPageSelected(int position);

    void onSkipClicked();

    void continueAfterOnboarding();

    void finishOnboarding();
}
