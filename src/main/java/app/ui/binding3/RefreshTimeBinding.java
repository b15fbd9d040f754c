/*
 * Binds a separator and a refresh-time label that sit directly under a parent view. The root is
 * typed only as View because inflate makes the parent itself the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class RefreshTimeBinding implements androidx.viewbinding.ViewBinding {
    private final View root;

    public final View refreshSeparator;

    public final TextView refreshTime;

    private RefreshTimeBinding(
            View root,
            View refreshSeparator,
            TextView refreshTime) {
        this.root = root;
        this.refreshSeparator = refreshSeparator;
        this.refreshTime = refreshTime;
    }

    /**
     * No cast is applied to the root, so bind accepts any view that holds both children.
     */
    public static RefreshTimeBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.refreshSeparator;
            View refreshSeparator = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (refreshSeparator == null) {
                break missingId;
            }

            id = R.id.refreshTime;
            TextView refreshTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (refreshTime == null) {
                break missingId;
            }

            return new RefreshTimeBinding(view, refreshSeparator, refreshTime);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RefreshTimeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The layout is inflated straight into the parent, which then serves as the root.
        inflater.inflate(R.layout.view_car_parking_refresh, parent);
        // Because the root is the parent, the lookups search everything already inside that
        // parent, not just the newly inflated views, and getRoot returns the caller's container.
        return bind(parent);
    }

    public View getRoot() {
        return root;
    }
}
