package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selridex.onboarding.model.WalkThroughOnboardingSlide;
import com.southwesttrains.journeyplanner.R;

/**
 * View holder for an ordinary onboarding slide, which shows only an image, a title and a body.
 */
public class WalkThroughOnboardingViewHolder extends OnboardingViewHolder<WalkThroughOnboardingSlide> {

    @BindView(R.ViewIds.image)
    ImageView image;

    /**
     * Uses the library's title id, as the final slide holder does, so both layouts must share that
     * id.
     */
    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.ViewIds.body)
    TextView body;

    WalkThroughOnboardingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void bindSlide(WalkThroughOnboardingSlide slide) {
        image.setImageResource(slide.getImage());
        title.setText(slide.getTitle());
        body.setText(slide.getBody());
    }
}
