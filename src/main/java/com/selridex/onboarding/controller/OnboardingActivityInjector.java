/*
 * Static setters that fill OnboardingActivity's five package-private injected fields, one setter
 * per field. Each assigns directly with no null check, so every setter must be called before the
 * activity reads that field.
 */
package com.selridex.onboarding.controller;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.model.slides.SlidesFactory;

import app.helpers.NetworkChecker;

import app.onboarding.OnboardingActions;

import onboardingpresenter.OnboardingPresenter;

public final class OnboardingActivityInjector {

    public static void setPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(OnboardingActivity instance, NetworkChecker navigator) {
        instance.navigator = navigator;
    }

    public static void setSlideTracker(OnboardingActivity instance, OnboardingActions slideTracker) {
        instance.slideTracker = slideTracker;
    }

    public static void setPreferencesManager(OnboardingActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setSlidesFactory(OnboardingActivity instance, SlidesFactory slidesFactory) {
        instance.slidesFactory = slidesFactory;
    }
}
