/*
 * Binds the number chooser layout: a LinearLayout root containing a LinearLayout, a minus
 * ImageButton, a TextView for the number and a plus ImageButton. inflate builds the tree from
 * view_number_chooser and passes it to bind. bind resolves the four children in a fixed order and
 * throws on the first one missing. Only the three-argument inflate exists, so callers always
 * supply a parent (possibly null) and the attach flag.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

public final class NumberChooserBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout adultChangeLayout;
    public final ImageButton minusButton;
    public final TextView numberView;
    public final ImageButton plusButton;
    private final LinearLayout rootView;

    private NumberChooserBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, TextView textView, ImageButton imageButton2) {
        this.rootView = linearLayout;
        this.adultChangeLayout = linearLayout2;
        this.minusButton = imageButton;
        this.numberView = textView;
        this.plusButton = imageButton2;
    }

    public static NumberChooserBinding bind(View view) {
        // Checks run adult_change_layout, minusButton, numberView, then plusButton, and i is
        // updated before each lookup; if only plusButton is absent, the first three succeed and
        // the message names plusButton.
        int i = R.id.adult_change_layout;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adult_change_layout);
        if (linearLayout != null) {
            i = R.id.minusButton;
            ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.minusButton);
            if (imageButton != null) {
                i = R.id.numberView;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.numberView);
                if (textView != null) {
                    i = R.id.plusButton;
                    ImageButton imageButton2 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.plusButton);
                    if (imageButton2 != null) {
                        return new NumberChooserBinding((LinearLayout) view, linearLayout, imageButton, textView, imageButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static NumberChooserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attach false so that its layout parameters apply to the new
        // root, and attaching happens separately below; passing z as true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_number_chooser, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
