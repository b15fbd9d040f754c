/*
 * Binds the saved-place screen layout (a LinearLayout root holding a RecyclerView, an EditText and
 * a Toolbar) to typed fields. The inflate overloads build the view tree from activity_saved_place
 * and pass it to bind. bind looks up each required child by ID and either builds the binding or
 * throws, naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so a binding instance exists only when every child was present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public final class ActivitySavedPlaceBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView iconList;
    public final EditText labelView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ActivitySavedPlaceBinding(LinearLayout linearLayout, RecyclerView recyclerView, EditText editText, Toolbar toolbar) {
        this.rootView = linearLayout;
        this.iconList = recyclerView;
        this.labelView = editText;
        this.toolbar = toolbar;
    }

    public static ActivitySavedPlaceBinding bind(View view) {
        // i holds the ID currently being looked up, so when a lookup returns null the exception
        // names that ID; for example, a missing label view gives a message ending in
        // id/savedPlaceLabelView.
        int i = R.id.savedPlaceIconList;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.savedPlaceIconList);
        if (recyclerView != null) {
            i = R.id.savedPlaceLabelView;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.savedPlaceLabelView);
            if (editText != null) {
                i = R.id.savedPlaceToolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.savedPlaceToolbar);
                if (toolbar != null) {
                    return new ActivitySavedPlaceBinding((LinearLayout) view, recyclerView, editText, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySavedPlaceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySavedPlaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_saved_place, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
