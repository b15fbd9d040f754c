/*
 * Dashboard version of the alert compound view. It inflates its own layout and shows free text or
 * a disruption summary in the message. setIndicatorVisible toggles the alertImageNext image, and,
 * unlike AlertView, setDisruptions changes no visibility.
 */
package com.selridex.app.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selridex.app.model.route.Disruption;
import app.ui.binding3.DashboardAlertBinding;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class AlertViewDashbard extends RelativeLayout {


    private DashboardAlertBinding binding;

    public AlertViewDashbard(final Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    public AlertViewDashbard(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout(context);
    }

    private void inflateLayout(final Context context) {
        // Not attached during inflation; addView on the next line makes the root a child of this
        // view.
        binding = DashboardAlertBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void setText(String text) {
        binding.alertMessage.setText(text);
    }

    public void setDisruptions(List<Disruption> disruptions) {
        String status;
        {
            // Three disruptions give the disruption_many_size string formatted with 3, and one
            // disruption shows its title. An empty list is not accepted, because element 0 is
            // read.
            if (disruptions.size() > 1) {
                status = getResources().getString(R.string.disruption_many_size, disruptions.size());
            } else {
                status = disruptions.get(0).getAttributes().getTitle();
            }
        }

        binding.alertMessage.setText(status);
    }

    public void setIndicatorVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden indicator gives up its layout space.
        binding.alertImageNext.setVisibility(visible ? VISIBLE : GONE);
    }
}
