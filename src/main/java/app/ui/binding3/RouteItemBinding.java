/*
 * Binds a route list item whose LinearLayout root holds a bus-replacement message container and a
 * RouteSummaryView. The root is exposed twice, through getRoot and through the container field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.southwesttrains.journeyplanner.R;

public final class RouteItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final LinearLayout busReplacementMessageContainer;

    public final LinearLayout container;

    public final RouteSummaryView routeSummary;

    private RouteItemBinding(
            LinearLayout root,
            LinearLayout busReplacementMessageContainer,
            LinearLayout container,
            RouteSummaryView routeSummary) {
        this.root = root;
        this.busReplacementMessageContainer = busReplacementMessageContainer;
        this.container = container;
        this.routeSummary = routeSummary;
    }

    public static RouteItemBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.busReplacementMessageContainer;
            LinearLayout busReplacementMessageContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (busReplacementMessageContainer == null) {
                break missingId;
            }

            // The cast comes after the first lookup succeeds. A root that is not a LinearLayout
            // therefore throws ClassCastException only when the message container exists;
            // otherwise the missing-view exception comes first.
            LinearLayout container = (LinearLayout) view;

            id = R.id.routeSummaryView;
            // The field is named routeSummary but the id is routeSummaryView, so look up the id
            // when tracing this view in the layout.
            RouteSummaryView routeSummary = (RouteSummaryView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (routeSummary == null) {
                break missingId;
            }

            // container is passed as both root and container, so both fields refer to the same
            // object.
            return new RouteItemBinding(container, busReplacementMessageContainer, container, routeSummary);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RouteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the item root as the return value while the parent still supplies
        // layout parameters. parent must be non-null if attachToParent is true.
        View itemView = inflater.inflate(R.layout.item_route, parent, false);

        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
