/*
 * Wraps the item_real_time_train_alert_header layout, whose root is itself an AlertView, so bind
 * only null-checks and casts the root and no child lookup can fail. The one-argument inflate
 * delegates with no parent and without attaching.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.ui.alert.AlertView;
import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class RealTimeTrainAlertHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final AlertView alertView;
    private final AlertView rootView;

    private RealTimeTrainAlertHeaderBinding(AlertView alertView, AlertView alertView2) {
        this.rootView = alertView;
        this.alertView = alertView2;
    }

    public static RealTimeTrainAlertHeaderBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        AlertView alertView = (AlertView) view;
        // alertView and getRoot() return the same object; a root of another type fails the cast
        // with ClassCastException.
        return new RealTimeTrainAlertHeaderBinding(alertView, alertView);
    }

    public static RealTimeTrainAlertHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public AlertView getRoot() {
        return this.rootView;
    }

    public static RealTimeTrainAlertHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_real_time_train_alert_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
