/*
 * Shows a regular onboarding slide by copying its image, title and body into three bound views.
 * Unlike the final-slide holder, it has no button and no click handling.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selridex.onboarding.model.WalkThroughOnboardingSlide;
import com.southwesttrains.journeyplanner.R;

public class WalkThroughOnboardingViewHolder extends OnboardingViewHolder<WalkThroughOnboardingSlide> {

    @BindView(R.id.image)
    ImageView image;

    /**
     * Uses the title id the final slide holder uses, so both layouts must share that id.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.body)
    TextView body;

    WalkThroughOnboardingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void bindSlide(WalkThroughOnboardingSlide slide) {
        // All three views are set on every call, so a recycled holder carries nothing over from
        // its previous slide.
        image.setImageResource(slide.getImage());
        title.setText(slide.getTitle());
        body.setText(slide.getBody());
    }
}
