/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and keeps typed references to
 * that root and to the button inside it, so callers avoid repeated lookups. Only bind is offered,
 * so the caller must inflate the view first and pass its root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button actionButton;

    private ActionButtonBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container,
                                @NonNull Button actionButton) {
        this.rootView = rootView;
        this.container = container;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast first, so a root that is not a ConstraintLayout fails with
     * ClassCastException before the button is searched for. The same root object fills both
     * rootView and container.
     */
    public static ActionButtonBinding bind(View view) {
        ConstraintLayout container = (ConstraintLayout) view;
        Button actionButton = ViewBindings.findChildViewById(view, R.id.btnAction);
        if (actionButton == null) {
            String name = view.getResources().getResourceName(R.id.btnAction);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new ActionButtonBinding(container, container, actionButton);
    }
}
