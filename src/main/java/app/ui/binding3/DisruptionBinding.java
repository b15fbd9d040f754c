/*
 * Binds the disruption fragment layout, a LinearLayout root with a RecyclerView list and a
 * toolbar. inflate creates the tree, and bind looks up the list and then the toolbar, throwing a
 * NullPointerException that names whichever is missing first.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class DisruptionBinding implements ViewBinding {
    public final RecyclerView disruptionList;
    private final LinearLayout root;
    public final Toolbar toolbar;

    private DisruptionBinding(LinearLayout root2, RecyclerView disruptionList2, Toolbar toolbar2) {
        this.root = root2;
        this.disruptionList = disruptionList2;
        this.toolbar = toolbar2;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * attachToRoot is false in the inflater call so the returned view is the new root; attaching
     * is done separately through addView.
     */
    public static DisruptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_disruption, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static DisruptionBinding bind(View rootView) {
        int i;
        int id = R.id.disruptionList;
        RecyclerView disruptionList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.disruptionList);
        if (disruptionList2 != null) {
            int id2 = R.id.disruptionToolbar;
            // The toolbar field is read from R.id.disruptionToolbar rather than a plain toolbar
            // ID.
            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.disruptionToolbar);
            if (toolbar2 != null) {
                return new DisruptionBinding((LinearLayout) rootView, disruptionList2, toolbar2);
            }
            i = id2;
        } else {
            // Reached when the list itself is missing; the toolbar is then never looked up.
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
