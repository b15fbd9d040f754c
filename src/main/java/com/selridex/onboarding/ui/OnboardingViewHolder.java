package com.selridex.onboarding.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.selridex.onboarding.model.BaseOnboardingSlide;

/**
 * Holds one page of the onboarding pager; the subclass's views are bound on creation.
 */
public abstract class OnboardingViewHolder<T extends BaseOnboardingSlide> {

    final View itemView;

    OnboardingViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    abstract void bindSlide(T slide);
}
