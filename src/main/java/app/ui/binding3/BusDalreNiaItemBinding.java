/*
 * Gives typed access to the views of the item_bus_calling_point layout: a RelativeLayout root
 * holding a PathView, a station name TextView and an icon. inflate creates the layout and hands
 * its root to bind. bind can also be called directly on a view inflated elsewhere; it looks up
 * each child by ID and builds the immutable binding. A missing child aborts with a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.plan.dalrenia.rail.ui.PathView;
import com.southwesttrains.journeyplanner.R;

public final class BusDalreNiaItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final PathView pathView;

    @NonNull
    public final TextView stationName;

    @NonNull
    public final ImageView tappableIcon;

    private BusDalreNiaItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout container,
                                       @NonNull PathView pathView,
                                       @NonNull TextView stationName,
                                       @NonNull ImageView tappableIcon) {
        this.rootView = rootView;
        this.container = container;
        this.pathView = pathView;
        this.stationName = stationName;
        this.tappableIcon = tappableIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
     * the view itself when asked. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static BusDalreNiaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bus_calling_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusDalreNiaItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the child currently being searched. When a lookup fails, the labeled
        // block is left with id still set to that child, so the message names the first missing
        // view. For example, if the path view is found but the station name is not, id equals
        // R.id.dalreNiaStationName when the error is built, and the icon is never searched.
        int id;
        missingId:
        {
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.dalreNiaPathView;
            PathView pathView = ViewBindings.findChildViewById(rootView, id);
            if (pathView == null) {
                break missingId;
            }

            id = R.id.dalreNiaStationName;
            TextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            id = R.id.dalreNiaTappableIcon;
            ImageView tappableIcon = ViewBindings.findChildViewById(rootView, id);
            if (tappableIcon == null) {
                break missingId;
            }

            return new BusDalreNiaItemBinding((RelativeLayout) rootView, container, pathView, stationName,
                    tappableIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
