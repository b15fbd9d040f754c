/*
 * Builds the onboarding screen's objects for one activity, which it keeps and passes into the
 * view, presenter and network checker. The provide methods are package-private and are called by
 * OnboardingComponent. That class passes the view from provideView into providePresenter and
 * provideSlidesFactory, so those two must be given the same instance.
 */
package onboardingmodule;

import app.analytics6.AnalyticsTracker;
import app.helpers.NetworkChecker;
import app.onboarding.OnboardingActions;
import app.onboarding.OnboardingTracker;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.model.slides.SlidesFactory;
import com.selridex.onboarding.model.slides.SlidesFactoryImpl;
import com.selridex.onboarding.model.slides.WalkThroughSlides;
import com.selridex.onboarding.ui.OnboardingPagerAdapter;
import com.selridex.onboarding.ui.OnboardingPresentationImp;
import com.selridex.onboarding.ui.OnboardingView;

import java.util.Collections;

import onboardingpresenter.OnboardingPresenter;

/**
 * What the onboarding screen is built from; the screen itself is the navigator its pager reports
 * to.
 */
public class OnboardingModule {

    private final OnboardingActivity activity;

    public OnboardingModule(OnboardingActivity activity) {
        this.activity = activity;
    }

    OnboardingView provideView() {
        // The activity goes in twice: once as the view's host and once for the pager adapter,
        // which is also built on it.
        return new OnboardingPresentationImp(activity, new OnboardingPagerAdapter(activity), activity);
    }

    OnboardingPresenter providePresenter(OnboardingView view) {
        return new OnboardingPresenter(activity, view);
    }

    SlidesFactory provideSlidesFactory(PreferencesManager preferencesManager, OnboardingView view) {
        // The factory gets a one-item list, a WalkThroughSlides whose clicks go to the view's
        // click listener, along with the preferences manager.
        return new SlidesFactoryImpl(preferencesManager, Collections.singletonList(new WalkThroughSlides(view.getClickListener())));
    }

    OnboardingActions provideSlideTracker(AnalyticsTracker tracker) {
        return new OnboardingTracker(tracker);
    }

    NetworkChecker provideNetworkChecker() {
        return new NetworkChecker(activity);
    }
}
