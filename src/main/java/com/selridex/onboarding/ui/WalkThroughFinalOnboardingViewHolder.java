/*
 * Shows the final onboarding slide: an image, a title, a body and an action button whose text and
 * click receiver come from the slide. Each bindSlide call replaces the button's listener, so a
 * recycled holder reports clicks only to the listener of the slide it showed last.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.southwesttrains.journeyplanner.R;

public class WalkThroughFinalOnboardingViewHolder extends OnboardingViewHolder<WalkThroughFinalOnboardingSlide> {

    @BindView(R.id.image)
    ImageView image;

    /**
     * The slide layout must give its title the id "title".
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.body)
    TextView body;

    @BindView(R.id.actionButton)
    Button actionButton;

    WalkThroughFinalOnboardingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    void bindSlide(WalkThroughFinalOnboardingSlide slide) {
        image.setImageResource(slide.getImage());
        title.setText(slide.getTitle());
        body.setText(slide.getBody());
        actionButton.setText(slide.getButtonText());

        // The listener is read once into a local so the lambda captures the listener itself, not
        // the slide. If the slide returns null, the failure comes only when the button is tapped.
        final WalkThroughFinalOnboardingSlide.OnClickListener clickListener = slide.getClickListener();
        actionButton.setOnClickListener(ignored -> dispatchActionClick(clickListener, ignored));
    }

    /**
     * The clicked view is accepted but not used; the click is passed on as a call to
     * onActionButtonClick with no arguments.
     */
    private static void dispatchActionClick(WalkThroughFinalOnboardingSlide.OnClickListener clickListener, View view) {
        clickListener.onActionButtonClick();
    }
}
