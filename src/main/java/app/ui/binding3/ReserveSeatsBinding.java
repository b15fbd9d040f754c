/*
 * Binds the activity_reserve_seats layout: a ConstraintLayout root with a RecyclerView, a Toolbar
 * and an included button layout that is wrapped in a nested ButtonActionBinding. inflate builds
 * the tree and calls bind. bind checks rvSeatsAndExtras, toolbar and view_bottom_anchored_button
 * in that order and throws, naming the first one not found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public final class ReserveSeatsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Nested binding for the included view_bottom_anchored_button; its child views are reached
     * through this object.
     */
    public final ButtonActionBinding bottomAnchoredButton;
    public final RecyclerView seatsAndExtrasList;
    public final Toolbar toolbar;
    private final ConstraintLayout rootView;

    private ReserveSeatsBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar, ButtonActionBinding buttonActionBinding) {
        this.rootView = constraintLayout;
        this.seatsAndExtrasList = recyclerView;
        this.toolbar = toolbar;
        this.bottomAnchoredButton = buttonActionBinding;
    }

    public static ReserveSeatsBinding bind(View view) {
        int i = R.id.rvSeatsAndExtras;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvSeatsAndExtras);
        if (recyclerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.view_bottom_anchored_button;
                View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_bottom_anchored_button);
                if (findChildViewById != null) {
                    // Java evaluates arguments left to right, so the root cast happens before the
                    // nested bind; a root of the wrong type fails before the included layout is
                    // bound.
                    return new ReserveSeatsBinding((ConstraintLayout) view, recyclerView, toolbar, ButtonActionBinding.bind(findChildViewById));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Delegates with a null parent and false, so the root gets no parent layout parameters and is
     * left detached.
     */
    public static ReserveSeatsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ReserveSeatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_reserve_seats, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
