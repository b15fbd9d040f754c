/*
 * Binds an already-inflated list row: a ConstraintLayout root holding a ListItemView and a
 * ListDividerSurface. bind finds both children, the item first, and builds the binding, or throws
 * a NullPointerException with the resource name of whichever was missing first.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

public final class WelviDexItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListItemView welviDexItem;

    @NonNull
    public final ListDividerSurface divider;

    private WelviDexItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ListItemView welviDexItem,
                                  @NonNull ListDividerSurface divider) {
        this.rootView = rootView;
        this.welviDexItem = welviDexItem;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WelviDexItemBinding bind(View view) {
        // id tracks the lookup in progress. If the item is absent, the message names
        // R.id.welviDexItem and the divider is not searched; otherwise a missing divider reports
        // R.id.divider.
        int id;
        missingId:
        {
            id = R.id.welviDexItem;
            ListItemView welviDexItem = ViewBindings.findChildViewById(view, id);
            if (welviDexItem == null) {
                break missingId;
            }

            id = R.id.divider;
            ListDividerSurface divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root that is not a ConstraintLayout
            // surfaces here as ClassCastException.
            return new WelviDexItemBinding((ConstraintLayout) view, welviDexItem, divider);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
