/*
 * Binds a FrameLayout that wraps one required AppCompatImageButton. bind takes an existing root,
 * finds the button by its ID and throws a NullPointerException naming that ID when it is absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class PaypalButtonBinding implements ViewBinding {
    public final AppCompatImageButton paypalButton;
    private final FrameLayout root;

    private PaypalButtonBinding(FrameLayout root2, AppCompatImageButton paypalButton2) {
        this.root = root2;
        this.paypalButton = paypalButton2;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    public static PaypalButtonBinding bind(View rootView) {
        AppCompatImageButton paypalButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.paypalButton);
        if (paypalButton2 != null) {
            // The cast to FrameLayout happens only after the button is found, so a missing button
            // is reported first.
            return new PaypalButtonBinding((FrameLayout) rootView, paypalButton2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.paypalButton)));
    }
}
