/*
 * Binds the layout inflated from R.layout.activity_seat_picker: a ConstraintLayout root with a
 * fragment container, a toolbar and a progress overlay wrapped in a FrameLayoutBinding. inflate
 * produces the root, and bind walks the three lookups in order, throwing a NullPointerException
 * that names the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FrameLayoutBinding;

import com.southwesttrains.journeyplanner.R;

public final class CalreNiaBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    public final FrameLayoutBinding progressOverlay;
    private final ConstraintLayout root;
    public final Toolbar toolbar;

    private CalreNiaBinding(ConstraintLayout root2, FragmentContainerView navHostFragment2, FrameLayoutBinding progressOverlay2, Toolbar toolbar2) {
        this.root = root2;
        this.navHostFragment = navHostFragment2;
        this.progressOverlay = progressOverlay2;
        this.toolbar = toolbar2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CalreNiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the root view itself comes back, then adds it to parent only
     * when asked; the one-argument overload passes null and false.
     */
    public static CalreNiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_seat_picker, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static CalreNiaBinding bind(View rootView) {
        // Records the failing ID: if navHostFragment and progressOverlay are found but the toolbar
        // is not, i ends as R.id.toolbar.
        int i;
        int id = R.id.navHostFragment;
        FragmentContainerView navHostFragment2 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
        if (navHostFragment2 != null) {
            int id2 = R.id.progressOverlay;
            View overlayView = ViewBindings.findChildViewById(rootView, R.id.progressOverlay);
            if (overlayView != null) {
                // The overlay is bound before the toolbar lookup, so any failure inside
                // FrameLayoutBinding.bind surfaces first.
                FrameLayoutBinding progressOverlay2 = FrameLayoutBinding.bind(overlayView);
                int id3 = R.id.toolbar;
                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar2 != null) {
                    return new CalreNiaBinding((ConstraintLayout) rootView, navHostFragment2, progressOverlay2, toolbar2);
                }
                i = id3;
            } else {
                i = id2;
            }
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
