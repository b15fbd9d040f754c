/*
 * Holds typed references into the season customer details screen: an error TextView, a toolbar, a
 * ViewFlipper and three sub-layouts wrapped in their own bindings. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each child in a fixed order and builds
 * the sub-bindings as it goes. The first child that cannot be found stops the chain and is
 * reported by resource name in a NullPointerException, and the root must be a LinearLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.ProgressFrameBinding;

import com.southwesttrains.journeyplanner.R;

public final class ActivitySeasonCustomerDetailsBinding implements ViewBinding {
    public final TextView errorText;
    public final ProgressFrameBinding loadingLayout;
    private final LinearLayout root;
    public final DalriToBinding seasonDetailsContent;
    public final TicketLogoBinding noInternetLayout;
    public final Toolbar toolbar;
    public final ViewFlipper viewFlipper;

    private ActivitySeasonCustomerDetailsBinding(LinearLayout root2, TextView errorText2, ProgressFrameBinding loadingLayout2, TicketLogoBinding noInternetLayout2, Toolbar toolbar2, ViewFlipper viewFlipper2, DalriToBinding seasonDetailsContent2) {
        this.root = root2;
        this.errorText = errorText2;
        this.loadingLayout = loadingLayout2;
        this.noInternetLayout = noInternetLayout2;
        this.toolbar = toolbar2;
        this.viewFlipper = viewFlipper2;
        this.seasonDetailsContent = seasonDetailsContent2;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent with attachToParent false; calling the three-argument overload with a
     * null parent and true would fail at addView.
     */
    public static ActivitySeasonCustomerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is given to the inflater so the root gets layout parameters from it, while
     * attaching is left to addView so the returned view is the new root rather than the parent.
     */
    public static ActivitySeasonCustomerDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_season_customer_details, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivitySeasonCustomerDetailsBinding bind(View rootView) {
        // Holds the ID of the first lookup that failed: each else branch copies in the ID it
        // checked, so the single throw at the end reports it. For example, if errorText is found
        // but loadingLayout is not, i becomes R.id.loadingLayout and the message names that
        // resource.
        int i;
        int id = R.id.errorText;
        TextView errorText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorText);
        if (errorText2 != null) {
            int id2 = R.id.loadingLayout;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
            if (loadingView != null) {
                // The loading sub-tree is bound before the next lookup, so any exception raised
                // inside ProgressFrameBinding.bind surfaces before later children are checked.
                ProgressFrameBinding loadingLayout2 = ProgressFrameBinding.bind(loadingView);
                int id3 = R.id.noInternetConnectionLayout;
                View noInternetView = ViewBindings.findChildViewById(rootView, R.id.noInternetConnectionLayout);
                if (noInternetView != null) {
                    TicketLogoBinding noInternetLayout2 = TicketLogoBinding.bind(noInternetView);
                    int id4 = R.id.seasonDetailsToolbar;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.seasonDetailsToolbar);
                    if (toolbar2 != null) {
                        int id5 = R.id.viewFlipper;
                        ViewFlipper viewFlipper2 = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
                        if (viewFlipper2 != null) {
                            int id6 = R.id.viewDalriToContent;
                            View contentView = ViewBindings.findChildViewById(rootView, R.id.viewDalriToContent);
                            if (contentView != null) {
                                // The content sub-binding is created last, as an argument here,
                                // and the cast of the root to LinearLayout only happens once every
                                // lookup has passed.
                                return new ActivitySeasonCustomerDetailsBinding((LinearLayout) rootView, errorText2, loadingLayout2, noInternetLayout2, toolbar2, viewFlipper2, DalriToBinding.bind(contentView));
                            }
                            i = id6;
                        } else {
                            i = id5;
                        }
                    } else {
                        i = id4;
                    }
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
