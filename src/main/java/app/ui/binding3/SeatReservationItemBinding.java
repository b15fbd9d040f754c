/*
 * Binds a seat reservation row whose LinearLayout root holds an icon, a title, a subtitle and a
 * selection icon. bind looks these up by ID in order and throws, naming the first one missing. No
 * inflate method is offered, so the row view has to be created elsewhere and passed in.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

public final class SeatReservationItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the root, because bind passes the root for both parameters.
     */
    public final LinearLayout containerLayout;
    public final ImageView icon;
    public final ImageView selectedIcon;
    public final TextView subtitle;
    public final TextView title;
    private final LinearLayout rootView;

    private SeatReservationItemBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, ImageView imageView2) {
        this.rootView = linearLayout;
        this.icon = imageView;
        this.containerLayout = linearLayout2;
        this.subtitle = textView;
        this.title = textView2;
        this.selectedIcon = imageView2;
    }

    public static SeatReservationItemBinding bind(View view) {
        int i = R.id.imgIcon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imageView != null) {
            // The cast happens after imgIcon is found but before the other lookups, so a root of
            // the wrong type fails with ClassCastException only when imgIcon exists.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.seatReservationSubtitle;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seatReservationSubtitle);
            if (textView != null) {
                i = R.id.seatReservationTitle;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seatReservationTitle);
                if (textView2 != null) {
                    i = R.id.seatSelected;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seatSelected);
                    if (imageView2 != null) {
                        // Argument order matters: subtitle precedes title to match the constructor
                        // parameters, and both are TextViews, so a swap would still compile.
                        return new SeatReservationItemBinding(linearLayout, imageView, linearLayout, textView, textView2, imageView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
