/*
 * Binds a recent search row: a LinearLayout root, also exposed as container, with an origin and a
 * destination pair, each made of an ImageView and a TextView. inflate creates the row from
 * R.layout.item_recent_search, and bind resolves the four children in a fixed order, naming the
 * first missing one in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RecentSearchBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView imageFrom;
    public final ImageView imageTo;
    private final LinearLayout root;
    public final TextView textFrom;
    public final TextView textTo;

    private RecentSearchBinding(LinearLayout root2, ImageView imageFrom2, ImageView imageTo2, LinearLayout container2, TextView textFrom2, TextView textTo2) {
        this.root = root2;
        this.imageFrom = imageFrom2;
        this.imageTo = imageTo2;
        this.container = container2;
        this.textFrom = textFrom2;
        this.textTo = textTo2;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Returns the binding of the new row itself, since the inflater is told not to attach; the row
     * is added to parent only when attachToParent is true.
     */
    public static RecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static RecentSearchBinding bind(View rootView) {
        // Holds the ID of the first missing child: a row with both images and textFrom but no
        // textTo ends with i equal to R.id.textTo.
        int i;
        int id = R.id.imageFrom;
        ImageView imageFrom2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageFrom);
        if (imageFrom2 != null) {
            int id2 = R.id.imageTo;
            ImageView imageTo2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTo);
            if (imageTo2 != null) {
                // Cast after the two image lookups, so a missing image is reported before a wrong
                // root type.
                LinearLayout container2 = (LinearLayout) rootView;
                int id3 = R.id.textFrom;
                TextView textFrom2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textFrom);
                if (textFrom2 != null) {
                    int id4 = R.id.textTo;
                    TextView textTo2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTo);
                    if (textTo2 != null) {
                        return new RecentSearchBinding(container2, imageFrom2, imageTo2, container2, textFrom2, textTo2);
                    }
                    i = id4;
                } else {
                    i = id3;
                }
            } else {
                i = id2;
            }
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
