/*
 * Binds the item_region layout, a RelativeLayout holding a radio button and a region title.
 * inflate creates the layout and passes it to bind, which also serves views inflated elsewhere.
 * bind returns a binding only when both children are found and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class RegionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RadioButton selectedRadioButton;

    @NonNull
    public final TextView regionTitle;

    private RegionItemBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout container,
                              @NonNull RadioButton selectedRadioButton,
                              @NonNull TextView regionTitle) {
        this.rootView = rootView;
        this.container = container;
        this.selectedRadioButton = selectedRadioButton;
        this.regionTitle = regionTitle;
    }

    public static RegionItemBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException first, and the same object fills rootView and container. id then
        // tracks the child being searched: a missing radio button reports
        // R.id.regionSelectedRadioButton, and a missing title reports R.id.regionTitle.
        RelativeLayout container = (RelativeLayout) view;
        int id = R.id.regionSelectedRadioButton;
        RadioButton selectedRadioButton = ViewBindings.findChildViewById(view, id);
        if (selectedRadioButton != null) {
            id = R.id.regionTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new RegionItemBinding(container, container, selectedRadioButton, title);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Needs a non-null parent when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
