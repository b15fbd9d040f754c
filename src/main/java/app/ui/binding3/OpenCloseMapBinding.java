/*
 * Binds a small LinearLayout with an icon and a label, and the root doubles as the container
 * field. Only bind is provided; it expects a view that is already inflated and reports a missing
 * icon or label by resource name.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class OpenCloseMapBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView iconOpenCloseMap;
    private final LinearLayout root;
    public final TextView textOpenCloseMap;

    private OpenCloseMapBinding(LinearLayout root2, ImageView iconOpenCloseMap2, LinearLayout container2, TextView textOpenCloseMap2) {
        this.root = root2;
        this.iconOpenCloseMap = iconOpenCloseMap2;
        this.container = container2;
        this.textOpenCloseMap = textOpenCloseMap2;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static OpenCloseMapBinding bind(View rootView) {
        int i;
        int id = R.id.iconOpenCloseMap;
        ImageView iconOpenCloseMap2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconOpenCloseMap);
        if (iconOpenCloseMap2 != null) {
            // The root cast comes after the icon lookup, so a missing icon is reported before a
            // wrong root type would be.
            LinearLayout container2 = (LinearLayout) rootView;
            int id2 = R.id.textOpenCloseMap;
            TextView textOpenCloseMap2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textOpenCloseMap);
            if (textOpenCloseMap2 != null) {
                // container2 fills both the root and container slots, so getRoot() and container
                // return the same view.
                return new OpenCloseMapBinding(container2, iconOpenCloseMap2, container2, textOpenCloseMap2);
            }
            i = id2;
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
