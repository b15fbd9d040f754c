/*
 * Screen that shows the onboarding slides and then sends the user on. The fields are filled by the
 * injection in setupActivityViews, and presenter and slidesFactory must be set before onCreate
 * uses them. onCreate reads two intent flags, gives the root view to the presenter and shows the
 * slides the factory returns for the show-all flag. Skipping goes through continueAfterOnboarding,
 * which asks the presenter to open region selection when no real region is saved, and otherwise
 * finishes. finishOnboarding marks the slides viewed and opens the bottom-bar screen unless
 * started from settings.
 */
package com.selridex.onboarding.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.slides.SlidesFactory;

import java.util.List;

import app.ui.BaseActivity;

import app.ui.binding3.OnboardingBinding;

import app.helpers.NetworkChecker;

import app.onboarding.OnboardingActions;

import onboardingmodule.OnboardingModule;

import onboardingnavigation.OnboardingNavigator;

import onboardingpresenter.OnboardingPresenter;

public class OnboardingActivity extends BaseActivity implements OnboardingNavigator {

    OnboardingActions slideTracker;
    OnboardingPresenter presenter;
    NetworkChecker navigator;
    PreferencesManager preferencesManager;
    SlidesFactory slidesFactory;
    /**
     * Read from the intent in onCreate. When true, finishing only closes this screen instead of
     * also launching the main screen.
     */
    boolean invokedFromSettings = false;

    private OnboardingBinding binding;

    @Override
    public void onSkipClicked() {
        slideTracker.trackSkip();
        continueAfterOnboarding();
    }

    @Override
    public void finishOnboarding() {
        slidesFactory.markSlidesAsViewed();

        if (!invokedFromSettings) {
            BottomBarBaseActivity.launch(this);
        }
        // finish runs on both paths, so onboarding always leaves the screen stack here.
        finish();
    }

    /**
     * These extra keys must match the ones read in onCreate. Either flag reads as false when
     * absent.
     */
    public static void startOnboarding(Activity activity, boolean invokedFromSettings, boolean showAllSlides) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        intent.putExtra("onboarding_invoked_from_settings", invokedFromSettings);
        intent.putExtra("onboarding_show_all_slides", showAllSlides);
        activity.startActivity(intent);
    }

    @Override
    protected void setupActivityViews() {
        App.getInstance().getAppComponent().onboardingComponent(new OnboardingModule(this)).inject(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Only RESULT_OK ends onboarding. Any other result code for 130 leaves the user on the
            // slides.
            case 130:
                if (resultCode == RESULT_OK) {
                    finishOnboarding();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        invokedFromSettings = getIntent().getBooleanExtra("onboarding_invoked_from_settings", false);
        boolean showAllSlides = getIntent().getBooleanExtra("onboarding_show_all_slides", false);

        presenter.init(binding.getRoot(), savedInstanceState);
        List<BaseOnboardingSlide> slides = slidesFactory.getSlides(showAllSlides);

        presenter.showSlides(slides);
    }

    @Override
    public void onPageSelected(final int position) {
        // Pages are zero-based here but tracked one-based, so the first page is reported as 1.
        slideTracker.trackPage(position + 1);
    }

    public void continueAfterOnboarding() {
        // "-1" is the id of the "no region selected" entry
        if (preferencesManager.getRegionSelected() == null || "-1".equals(preferencesManager.getRegionSelected().getId())) {
            presenter.openRegionSelection();
        } else {
            finishOnboarding();
        }
    }
}
