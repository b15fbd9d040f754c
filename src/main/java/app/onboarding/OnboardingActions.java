package app.onboarding;

public interface OnboardingActions {

  /**
   * Track skipping the onboarding
   */
  void trackSkip();

  /**
   * Track individual onboarding pages
   *
   * @param index index of the page
   */
  void trackPage(int index);
}
