/*
 * Passes view setup and slide lists to the OnboardingView, and starts region selection from the
 * activity it holds. It keeps no state beyond that activity and view.
 */
package onboardingpresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.ui.OnboardingView;
import com.selridex.regions.controller.SelectRegionActivity;

import java.util.List;

/**
 * Runs the onboarding screen's view and opens region selection for a result.
 */
public class OnboardingPresenter {

    /**
     * The request code OnboardingActivity.onActivityResult waits for.
     */
    static final int REQUEST_SELECT_REGION = 130;

    private final Activity activity;
    private final OnboardingView view;

    public OnboardingPresenter(Activity activity, OnboardingView view) {
        this.activity = activity;
        this.view = view;
    }

    public void init(View rootView, Bundle savedInstanceState) {
        view.onViewCreated(rootView, savedInstanceState);
    }

    public void showSlides(List<BaseOnboardingSlide> slides) {
        view.showSlides(slides);
    }

    /**
     * The call is made on the activity, so the region result is delivered to that activity and not
     * to this class.
     */
    public void openRegionSelection() {
        activity.startActivityForResult(new Intent(activity, SelectRegionActivity.class), REQUEST_SELECT_REGION);
    }
}
