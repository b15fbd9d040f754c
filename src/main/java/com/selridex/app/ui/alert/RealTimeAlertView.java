/*
 * Real-time alert compound view that shows up to two disruption titles. The first always goes in
 * alertMessage. The second goes in a separate container that is shown only when the list has more
 * than one entry.
 */
package com.selridex.app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selridex.app.model.route.Disruption;
import app.ui.binding3.RealTimeAlertBinding;

import java.util.List;

public class RealTimeAlertView extends RelativeLayout
{

    private RealTimeAlertBinding binding;

    public RealTimeAlertView(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        inflateLayout(context);
    }

    private void inflateLayout(final Context context)
    {
        binding = RealTimeAlertBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setText(String text)
    {
        binding.alertMessage.setText(text);
    }

    public void setDisruptions(List<Disruption> disruptions)
    {
        String status;
        // With three disruptions, titles 0 and 1 are shown and the third is not displayed. With
        // one, the container is hidden so a second title set by an earlier call stays out of view.
        // The list must hold at least one element.
        if(disruptions.size() >1)
        {
            status = disruptions.get(0).getAttributes().getTitle();
            binding.alertContainer.setVisibility(VISIBLE);
            binding.alertMessage1.setText(disruptions.get(1).getAttributes().getTitle());
        }
        else
        {
            binding.alertContainer.setVisibility(GONE);
            status = disruptions.get(0).getAttributes().getTitle();
        }

        binding.alertMessage.setText(status);
    }

}
