/*
 * Gives typed access to a list row: a ConstraintLayout root holding a ListItemView and a
 * ListDividerSurface. Only bind is offered, so callers supply an already inflated root. Both
 * children are required, and a missing one is reported by resource name.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

public final class ChangeJourneyItemBinding implements ViewBinding {
    public final ListItemView changeJourneyItemView;
    public final ListDividerSurface divider;
    private final ConstraintLayout root;

    private ChangeJourneyItemBinding(ConstraintLayout root2, ListItemView changeJourneyItemView2, ListDividerSurface divider2) {
        this.root = root2;
        this.changeJourneyItemView = changeJourneyItemView2;
        this.divider = divider2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ChangeJourneyItemBinding bind(View rootView) {
        // Set to the ID of the first child not found: a row with the item view but no divider ends
        // with i equal to R.id.divider.
        int i;
        int id = R.id.changeJourneyItemView;
        ListItemView changeJourneyItemView2 = (ListItemView) ViewBindings.findChildViewById(rootView, R.id.changeJourneyItemView);
        if (changeJourneyItemView2 != null) {
            int id2 = R.id.divider;
            ListDividerSurface divider2 = (ListDividerSurface) ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider2 != null) {
                // The root is cast to ConstraintLayout only after both lookups succeed.
                return new ChangeJourneyItemBinding((ConstraintLayout) rootView, changeJourneyItemView2, divider2);
            }
            i = id2;
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
