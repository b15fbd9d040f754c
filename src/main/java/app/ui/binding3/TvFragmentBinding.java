/*
 * Binds the fragment_tv layout: a ConstraintLayout root with an action Button, two ImageViews
 * (carousel and logo) and two TextViews for an info title and body. inflate builds the tree and
 * hands it to bind. bind resolves the five children in a fixed order and throws, naming the first
 * one absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

public final class TvFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Maps to the ID action_button; the other fields use the same names as their IDs.
     */
    public final Button actionButton;
    public final ImageView carousel;
    public final TextView infoBody;
    public final TextView infoTitle;
    public final ImageView logo;
    private final ConstraintLayout rootView;

    /**
     * The two ImageViews and two TextViews are matched by position only, carousel before logo and
     * infoBody before infoTitle, so bind's argument order has to match.
     */
    private TvFragmentBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.carousel = imageView;
        this.infoBody = textView;
        this.infoTitle = textView2;
        this.logo = imageView2;
    }

    public static TvFragmentBinding bind(View view) {
        int i = R.id.action_button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_button);
        if (button != null) {
            i = R.id.carousel;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.carousel);
            if (imageView != null) {
                i = R.id.infoBody;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.infoBody);
                if (textView != null) {
                    i = R.id.infoTitle;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.infoTitle);
                    if (textView2 != null) {
                        i = R.id.logo;
                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.logo);
                        if (imageView2 != null) {
                            // The root is cast only after all five lookups succeed; a root of
                            // another type then throws ClassCastException.
                            return new TvFragmentBinding((ConstraintLayout) view, button, imageView, textView, textView2, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TvFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing z as true requires a non-null viewGroup, because addView is called on it after
        // inflating without attaching.
        View inflate = layoutInflater.inflate(R.layout.fragment_tv, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
